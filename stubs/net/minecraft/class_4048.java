// Stand-in for Minecraft's EntityDimensions (class_4048), not the game's code: width and height.
package net.minecraft;

public class class_4048 {
    public final float field_18067;
    public final float field_18068;
    public final boolean field_18069;

    public class_4048(float width, float height, boolean fixed) {
        field_18067 = width;
        field_18068 = height;
        field_18069 = fixed;
    }

    public static class_4048 method_18385(float width, float height) {
        return new class_4048(width, height, true);
    }

    public static class_4048 method_18384(float width, float height) {
        return new class_4048(width, height, false);
    }

    public class_4048 method_18383(float ratio) {
        return field_18069 || ratio == 1.0F ? this : method_18384(field_18067 * ratio, field_18068 * ratio);
    }
}
