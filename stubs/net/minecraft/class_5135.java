// Stand-in for Minecraft's DefaultAttributeRegistry (class_5135), not the game's code: default attributes per living entity type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5135 {
    /** Public so that Fabric's FabricDefaultAttributeRegistry stand-in can put the mod's types in. */
    public static final Map<class_1299<? extends class_1309>, class_5132> field_23730 = new HashMap<>();

    static {
        // Four types only; the game covers every living type.
        field_23730.put(class_1299.field_6097, class_1657.method_26956().method_26866());
        field_23730.put(class_1299.field_6077, class_1646.method_26955().method_26866());
        field_23730.put(class_1299.field_6147, class_1439.method_26886().method_26866());
        field_23730.put(class_1299.field_6131, class_1309.method_26827().method_26866());
    }

    public static class_5132 method_26873(class_1299<? extends class_1309> type) {
        return field_23730.get(type);
    }

    public static boolean method_26875(class_1299<?> type) {
        return field_23730.containsKey(type);
    }
}
