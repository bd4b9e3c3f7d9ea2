// Stand-in for Minecraft's ProjectileEntity (class_1676), not the game's code: an owner, a launch velocity and the hit hooks.
package net.minecraft;

public abstract class class_1676 extends class_1297 implements class_8046 {
    private class_1297 owner;

    public class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    public void method_7432(class_1297 owner) {
        this.owner = owner;
    }

    @Override
    public class_1297 method_24921() {
        return owner;
    }

    /** Aims along the direction, at the speed; the divergence is left out. */
    public void method_7485(double x, double y, double z, float speed, float divergence) {
        // A zero direction gives NaN here, whereas the game's normalize gives zero.
        double len = Math.sqrt(x * x + y * y + z * z);
        class_243 v = new class_243(x / len * speed, y / len * speed, z / len * speed);
        method_18799(v);
        method_36456((float) (Math.atan2(v.field_1352, v.field_1350) * 180 / Math.PI));
        method_36457((float) (Math.atan2(v.field_1351, Math.sqrt(v.field_1352 * v.field_1352 + v.field_1350 * v.field_1350)) * 180 / Math.PI));
    }

    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        float p = pitch * (float) Math.PI / 180, w = yaw * (float) Math.PI / 180, r = (pitch + roll) * (float) Math.PI / 180;
        method_7485(-Math.sin(w) * Math.cos(p), -Math.sin(r), Math.cos(w) * Math.cos(p), speed, divergence);
        class_243 sv = shooter.method_18798();
        method_18799(method_18798().method_1031(sv.field_1352, shooter.method_24828() ? 0.0 : sv.field_1351, sv.field_1350));
    }

    /**
     * Here the owner stays unhittable even after the projectile leaves it.
     */
    protected boolean method_26958(class_1297 entity) {
        // As the game does while the projectile is still leaving its shooter, the owner is not hit.
        return !entity.method_7325() && entity.method_5805() && entity.method_5863() && entity != method_24921();
    }

    protected void method_7488(class_239 hitResult) {
        if (hitResult instanceof class_3966 entityHit) method_7454(entityHit);
        else if (hitResult instanceof class_3965 blockHit && hitResult.method_17783() != class_239.class_240.field_1333) method_24920(blockHit);
    }

    protected void method_7454(class_3966 entityHitResult) {
    }

    protected void method_24920(class_3965 blockHitResult) {
    }
}
