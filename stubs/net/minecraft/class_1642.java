// Stand-in for Minecraft's ZombieEntity (class_1642), not the game's code: its goals come from initCustomGoals.
package net.minecraft;

public class class_1642 extends class_1588 {
    public class_1642(class_1299<? extends class_1642> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26940() {
        // The game also gives zombies 2.0 armor, which this stub does not add.
        return class_1588.method_26918().method_26868(class_5134.field_23717, 35.0).method_26868(class_5134.field_23719, 0.23).method_26868(class_5134.field_23721, 3.0).method_26867(class_5134.field_23727);
    }

    @Override
    protected void method_5959() {
        method_7208();
    }

    protected void method_7208() {
    }
}
