// Stand-in for Minecraft's EntityRenderer (class_897), not the game's code: a renderer of one kind of entity; draws nothing.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    protected final class_898 field_4676;
    private final class_327 field_27761;
    protected float field_4673;
    protected float field_4672 = 1.0F;

    // A null context (renderers built outside the game) leaves the dispatcher and text renderer null.
    protected class_897(class_5617.class_5618 ctx) {
        this.field_4676 = ctx == null ? null : ctx.method_32166();
        this.field_27761 = ctx == null ? null : ctx.method_32171();
    }

    public boolean method_3933(T entity, class_4604 frustum, double x, double y, double z) {
        // Only the distance check runs and the frustum is ignored. The game also culls entities
        // whose box lies outside the camera's view.
        return entity.method_5727(x, y, z);
    }

    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
    }

    public abstract class_2960 method_3931(T entity);

    public class_327 method_3932() {
        return this.field_27761;
    }
}
