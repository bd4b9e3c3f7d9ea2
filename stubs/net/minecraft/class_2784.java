// Stand-in for Minecraft's WorldBorder (class_2784), not the game's code: a square border around the origin.
package net.minecraft;

public class class_2784 {
    private final double size = 5.9999968E7;

    /**
     * The box inside the border; the game's shape is the space outside it.
     */
    public class_265 method_17903() {
        return new class_265(new class_238(-size / 2, Double.NEGATIVE_INFINITY, -size / 2, size / 2, Double.POSITIVE_INFINITY, size / 2));
    }
}
