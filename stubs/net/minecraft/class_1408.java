// Stand-in for Minecraft's EntityNavigation (class_1408), not the game's code: no pathfinding; a path goes straight to the target through the move control.
package net.minecraft;

public abstract class class_1408 {
    protected final class_1308 field_6684;
    protected final class_1937 field_6677;
    protected class_11 field_6681;

    public class_1408(class_1308 entity, class_1937 world) {
        field_6684 = entity;
        field_6677 = world;
    }

    /**
     * This always succeeds with a one-node path, unlike the game's pathfinding.
     */
    public boolean method_6337(double x, double y, double z, double speed) {
        field_6681 = new class_11(new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)));
        field_6684.field_6207.method_6239(x, y, z, speed);
        return true;
    }

    public boolean method_6335(class_1297 entity, double speed) {
        return method_6337(entity.method_23317(), entity.method_23318(), entity.method_23321(), speed);
    }

    public class_11 method_6345() {
        return field_6681;
    }

    public boolean method_6357() {
        return field_6681 == null;
    }

    public void method_6340() {
        field_6681 = null;
    }
}
