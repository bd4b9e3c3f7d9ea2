// Stand-in for Minecraft's CampfireBlock (class_3922), not the game's code: lightable while not lit.
package net.minecraft;

public class class_3922 extends class_2248 {
    public class_3922(class_2251 settings) {
        super(settings);
    }

    /**
     * Unlike the game, a waterlogged campfire counts as lightable here.
     */
    public static boolean method_30035(class_2680 state) {
        return state.method_26204() instanceof class_3922 && !Boolean.TRUE.equals(state.method_11654(class_2741.field_12548));
    }
}
