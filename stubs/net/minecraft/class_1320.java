// Stand-in for Minecraft's EntityAttribute (class_1320), not the game's code: a named attribute with a default value and bounds.
package net.minecraft;

public class class_1320 {
    private final String translationKey;
    private final double fallback;
    private final double min;
    private final double max;

    public class_1320(String translationKey, double fallback) {
        this(translationKey, fallback, -Double.MAX_VALUE, Double.MAX_VALUE);
    }

    protected class_1320(String translationKey, double fallback, double min, double max) {
        this.translationKey = translationKey;
        this.fallback = fallback;
        this.min = min;
        this.max = max;
    }

    public double method_6169() {
        return fallback;
    }

    public double method_6165(double value) {
        return Math.max(min, Math.min(max, value));
    }

    public String method_26830() {
        return translationKey;
    }
}
