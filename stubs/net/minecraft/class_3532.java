// Stand-in for Minecraft's MathHelper (class_3532), not the game's code: the math helpers, computed with java.lang.Math.
package net.minecraft;

public class class_3532 {
    /**
     * Exact, unlike the game's sine and cosine, which read a lookup table, so results can differ
     * slightly.
     */
    public static float method_15374(float value) {
        return (float) Math.sin(value);
    }

    public static float method_15362(float value) {
        return (float) Math.cos(value);
    }

    public static float method_15355(float value) {
        return (float) Math.sqrt(value);
    }

    /**
     * Exact Math.atan2; the game uses its own table-based approximation.
     */
    public static double method_15349(double y, double x) {
        return Math.atan2(y, x);
    }

    public static int method_15386(float value) {
        return (int) Math.ceil(value);
    }

    public static int method_15357(double value) {
        return (int) Math.floor(value);
    }

    public static int method_15340(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    public static float method_15363(float value, float min, float max) {
        return Math.min(Math.max(value, min), max);
    }

    public static double method_15350(double value, double min, double max) {
        return Math.min(Math.max(value, min), max);
    }

    public static double method_16436(double delta, double start, double end) {
        return start + delta * (end - start);
    }

    public static float method_16439(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    public static int method_15369(float hue, float saturation, float value) {
        int i = (int) (hue * 6) % 6;
        float f = hue * 6 - i;
        float p = value * (1 - saturation), q = value * (1 - f * saturation), t = value * (1 - (1 - f) * saturation);
        float[] rgb = switch (i) {
            case 0 -> new float[]{value, t, p};
            case 1 -> new float[]{q, value, p};
            case 2 -> new float[]{p, value, t};
            case 3 -> new float[]{p, q, value};
            case 4 -> new float[]{t, p, value};
            default -> new float[]{value, p, q};
        };
        return method_15340((int) (rgb[0] * 255), 0, 255) << 16 | method_15340((int) (rgb[1] * 255), 0, 255) << 8
                | method_15340((int) (rgb[2] * 255), 0, 255);
    }

    /** Wraps an angle in degrees into [-180, 180). */
    public static float method_15393(float degrees) {
        float f = degrees % 360;
        return f >= 180 ? f - 360 : f < -180 ? f + 360 : f;
    }
}
