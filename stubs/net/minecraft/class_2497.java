// Stand-in for Minecraft's NbtInt (class_2497), not the game's code.
package net.minecraft;

public class class_2497 extends class_2514 {
    private class_2497(int value) {
        super(value);
    }

    public static class_2497 method_23247(int value) {
        // This makes a new instance for each call, while Minecraft's NbtInt.of returns cached ones
        // for -128 to 1024.
        return new class_2497(value);
    }
}
