// Stand-in for Minecraft's NbtLong (class_2503), not the game's code.
package net.minecraft;

public class class_2503 extends class_2514 {
    private class_2503(long value) {
        super(value);
    }

    /**
     * Always builds a new tag, unlike the game, which reuses cached small values.
     */
    public static class_2503 method_23251(long value) {
        return new class_2503(value);
    }
}
