// Stand-in for Minecraft's ChickenEntity (class_1428), not the game's code.
package net.minecraft;

public class class_1428 extends class_1429 {
    public class_1428(class_1299<? extends class_1428> type, class_1937 world) {
        super(type, world);
    }
}
