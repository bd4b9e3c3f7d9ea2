// Stand-in for Minecraft's BatEntity (class_1420), not the game's code.
package net.minecraft;

public class class_1420 extends class_1308 {
    public class_1420(class_1299<? extends class_1420> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26878() {
        return class_1308.method_26828().method_26868(class_5134.field_23716, 6.0);
    }
}
