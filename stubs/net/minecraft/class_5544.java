// Stand-in for Minecraft's CandleBlock (class_5544), not the game's code: lightable while not lit.
package net.minecraft;

public class class_5544 extends class_2248 {
    public class_5544(class_2251 settings) {
        super(settings);
    }

    public static boolean method_31630(class_2680 state) {
        // Unlike the game, this ignores waterlogging, so a waterlogged unlit candle counts as
        // lightable.
        return state.method_26204() instanceof class_5544 && !Boolean.TRUE.equals(state.method_11654(class_2741.field_12548));
    }
}
