// Stand-in for Minecraft's AbstractFireBlock (class_4770), not the game's code: where fire may go and what it burns.
package net.minecraft;

public abstract class class_4770 extends class_2248 {
    public class_4770(class_2251 settings) {
        super(settings);
    }

    public abstract boolean method_10195(class_2680 state);

    public static class_2680 method_24416(class_1922 world, class_2338 pos) {
        // Always fire; the game may give soul fire.
        return class_2246.field_10036.method_9564();
    }

    /** Air with a collidable block below. */
    public static boolean method_30032(class_1937 world, class_2338 pos, class_2350 direction) {
        return world.method_8320(pos).method_26215() && world.method_8320(pos.method_10074()).method_26204().field_23159;
    }
}
