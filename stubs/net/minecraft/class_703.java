// Stand-in for Minecraft's Particle (class_703), not the game's code: a position and velocity that age out; draws nothing.
package net.minecraft;

public class class_703 {
    protected final class_638 field_3851;
    protected double field_3874;
    protected double field_3854;
    protected double field_3871;
    protected double field_3852;
    protected double field_3869;
    protected double field_3850;
    protected int field_3866;
    protected int field_3847;
    protected boolean field_3843;
    protected float field_3841 = 1.0F;

    protected class_703(class_638 world, double x, double y, double z) {
        this.field_3851 = world;
        this.field_3874 = x;
        this.field_3854 = y;
        this.field_3871 = z;
        this.field_3847 = (int) (4.0F / (world.field_9229.method_43057() * 0.9F + 0.1F));
    }

    protected class_703(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        this(world, x, y, z);
        // Velocity stays exactly as given, whereas the game's particle adds random spread and
        // rescales it.
        this.field_3852 = velocityX;
        this.field_3869 = velocityY;
        this.field_3850 = velocityZ;
    }

    public void method_3070() {
        if (this.field_3866++ >= this.field_3847) {
            method_3085();
            return;
        }
        // Applies no gravity, drag or collision, all of which the game's particle applies each
        // tick.
        this.field_3874 += this.field_3852;
        this.field_3854 += this.field_3869;
        this.field_3871 += this.field_3850;
    }

    public void method_3084(float red, float green, float blue) {
    }

    public void method_3077(int maxAge) {
        this.field_3847 = maxAge;
    }

    public int method_3082() {
        return this.field_3847;
    }

    public void method_3085() {
        this.field_3843 = true;
    }

    public boolean method_3086() {
        return !this.field_3843;
    }
}
