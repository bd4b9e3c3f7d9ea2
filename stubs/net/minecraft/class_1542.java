// Stand-in for Minecraft's ItemEntity (class_1542), not the game's code: an item stack lying in the world.
package net.minecraft;

import java.util.UUID;

public class class_1542 extends class_1297 {
    private class_1799 stack;
    private UUID owner;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(class_1299.field_6052, world);
        method_5814(x, y, z);
        // There is no random toss velocity, unlike the game.
        this.stack = stack;
    }

    public class_1799 method_6983() {
        return stack;
    }

    public void method_6979(class_1799 stack) {
        this.stack = stack;
    }

    public void method_6981(UUID owner) {
        this.owner = owner;
    }
}
