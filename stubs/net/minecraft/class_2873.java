// Stand-in for Minecraft's CreativeInventoryActionC2SPacket (class_2873), not the game's code: a creative-mode slot change.
package net.minecraft;

public class class_2873 implements class_2596<class_2547> {
    private final int slot;
    private final class_1799 stack;

    public class_2873(int slot, class_1799 stack) {
        this.slot = slot;
        this.stack = stack;
    }

    public int method_12481() {
        return slot;
    }

    public class_1799 method_12479() {
        return stack;
    }
}
