// Stand-in for Minecraft's PersistentProjectileEntity (class_1665), not the game's code: an arrow-like projectile with its pickup rule and damage; it flies and hurts what it hits, but does not stick in blocks.
package net.minecraft;

public abstract class class_1665 extends class_1676 {
    public class_1666 field_7572 = class_1666.field_7593;
    private double field_7571 = 2.0;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) {
        super(type, world);
    }

    protected class_1665(class_1299<? extends class_1665> type, double x, double y, double z, class_1937 world) {
        this(type, world);
        method_5814(x, y, z);
    }

    protected class_1665(class_1299<? extends class_1665> type, class_1309 owner, class_1937 world) {
        this(type, owner.method_23317(), owner.method_33571().field_1351 - 0.1, owner.method_23321(), world);
        method_7432(owner);
        if (owner instanceof class_1657) field_7572 = class_1666.field_7592;
    }

    /** Flies as the game's arrows do: hits along this tick's motion, moves, slows by 1% and falls by 0.05 unless it has no gravity; no sticking in blocks. */
    @Override
    public void method_5773() {
        super.method_5773();
        if (!method_37908().field_9236) {
            class_239 hit = class_1675.method_49997(this, this::method_26958);
            if (hit.method_17783() != class_239.class_240.field_1333) method_7488(hit);
        }
        if (method_31481()) return;
        class_243 v = method_18798();
        method_5814(method_23317() + v.field_1352, method_23318() + v.field_1351, method_23321() + v.field_1350);
        class_1675.method_7484(this, 0.2F);
        // No water drag is applied here; the game slows arrows more in water.
        method_18799(v.method_1021(0.99).method_1023(0, method_5740() ? 0 : 0.05, 0));
    }

    /** As the game's arrows do: the damage times the speed, rounded up, from the owner; a hit uses the arrow up, a refused one bounces it back. */
    @Override
    protected void method_7454(class_3966 hit) {
        class_1297 owner = method_24921();
        // Unlike the game, there is no critical bonus and no clamp to the int range.
        int amount = (int) Math.ceil(Math.sqrt(method_18798().method_1027()) * field_7571);
        if (hit.method_17782().method_5643(method_48923().method_48803(this, owner == null ? this : owner), amount)) method_31472();
        else method_18799(method_18798().method_1021(-0.1));
    }

    protected class_1799 method_7445() {
        return class_1799.field_8037;
    }

    /** Sounds are not played here. */
    protected class_3414 method_7440() {
        return null;
    }

    public enum class_1666 {
        field_7593, field_7592, field_7594
    }
}
