// Stand-in for Minecraft's PersistentProjectileEntity (class_1665), not the game's code: an arrow-like projectile with its pickup rule; no flight physics.
package net.minecraft;

public abstract class class_1665 extends class_1676 {
    public class_1666 field_7572 = class_1666.field_7593;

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
