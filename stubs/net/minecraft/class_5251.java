// Stand-in for Minecraft's TextColor (class_5251), not the game's code: an RGB colour, named when it comes from a Formatting.
package net.minecraft;

public final class class_5251 {
    private final int rgb;
    private final String name;

    private class_5251(int rgb, String name) {
        this.rgb = rgb;
        this.name = name;
    }

    public static class_5251 method_27717(int rgb) {
        return new class_5251(rgb & 0xFFFFFF, null);
    }

    public static class_5251 method_27718(class_124 formatting) {
        Integer color = formatting.method_532();
        return color == null ? null : new class_5251(color, formatting.name);
    }

    public int method_27716() {
        return rgb;
    }

    /** The colour as text JSON writes it: its formatting name or #RRGGBB. */
    public String method_27721() {
        return name != null ? name : String.format("#%06X", rgb);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5251 c && rgb == c.rgb && java.util.Objects.equals(name, c.name);
    }

    @Override
    public int hashCode() {
        return rgb;
    }

    @Override
    public String toString() {
        return method_27721();
    }
}
