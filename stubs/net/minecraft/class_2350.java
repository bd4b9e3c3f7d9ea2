// Stand-in for Minecraft's Direction (class_2350), not the game's code: the six block faces with their offsets.
package net.minecraft;

public enum class_2350 {
    field_11033(0, -1, 0, -1),
    field_11036(0, 1, 0, -1),
    field_11043(0, 0, -1, 2),
    field_11035(0, 0, 1, 0),
    field_11039(-1, 0, 0, 1),
    field_11034(1, 0, 0, 3);

    final int dx;
    final int dy;
    final int dz;
    private final int horizontal;

    class_2350(int dx, int dy, int dz, int horizontal) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
        this.horizontal = horizontal;
    }

    /** The direction closest to the vector. */
    public static class_2350 method_10147(float x, float y, float z) {
        class_2350 best = field_11043;
        float max = Float.MIN_VALUE;
        for (class_2350 d : values()) {
            float dot = x * d.dx + y * d.dy + z * d.dz;
            if (dot > max) {
                max = dot;
                best = d;
            }
        }
        return best;
    }

    /** The horizontal direction a yaw in degrees faces. */
    public static class_2350 method_10150(double rotation) {
        int index = class_3532.method_15357(rotation / 90.0 + 0.5) & 3;
        for (class_2350 d : values()) {
            if (d.horizontal == index) {
                return d;
            }
        }
        throw new AssertionError();
    }

    public float method_10144() {
        return (horizontal & 3) * 90;
    }

    public class_2350 method_10153() {
        return values()[ordinal() ^ 1];
    }
}
