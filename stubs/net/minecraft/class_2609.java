// Stand-in for Minecraft's AbstractFurnaceBlockEntity (class_2609), not the game's code: the fuel table (vanilla fuels are not listed; add them to the map).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2609 {
    private static final Map<class_1792, Integer> FUEL_TIMES = new HashMap<>();

    /**
     * Always the same shared map, unlike the game, which builds a new map on each call.
     */
    public static Map<class_1792, Integer> method_11196() {
        return FUEL_TIMES;
    }

    public static boolean method_11195(class_1799 stack) {
        return FUEL_TIMES.containsKey(stack.method_7909());
    }
}
