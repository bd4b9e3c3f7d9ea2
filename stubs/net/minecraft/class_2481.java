// Stand-in for Minecraft's NbtByte (class_2481), not the game's code.
package net.minecraft;

public class class_2481 extends class_2514 {
    public static final class_2481 field_21026 = new class_2481((byte) 0);
    public static final class_2481 field_21027 = new class_2481((byte) 1);

    private class_2481(byte value) {
        super(value);
    }

    public static class_2481 method_23233(byte value) {
        // This gives a new object on every call; Minecraft's NbtByte.of returns one cached
        // instance per byte value, including the two constants above.
        return new class_2481(value);
    }

    public static class_2481 method_23234(boolean value) {
        return value ? field_21027 : field_21026;
    }
}
