// Stand-in for Minecraft's CandleCakeBlock (class_5545), not the game's code: lightable while not lit.
package net.minecraft;

public class class_5545 extends class_2248 {
    public class_5545(class_2251 settings) {
        super(settings);
    }

    public static boolean method_31635(class_2680 state) {
        return state.method_26204() instanceof class_5545 && !Boolean.TRUE.equals(state.method_11654(class_2741.field_12548));
    }
}
