// Stand-in for Minecraft's IntProperty (class_2758), not the game's code.
package net.minecraft;

public class class_2758 extends class_2769<Integer> {
    protected class_2758(String name) {
        super(name);
    }

    public static class_2758 method_11867(String name, int min, int max) {
        // The range is ignored; the game rejects min below 0 or max not above min.
        return new class_2758(name);
    }
}
