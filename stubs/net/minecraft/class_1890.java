// Stand-in for Minecraft's EnchantmentHelper (class_1890), not the game's code: enchantments to and from a stack's NBT list.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads and writes only the "Enchantments" list. Unlike the game, an enchanted book gets no
 * "StoredEnchantments".
 */
public class class_1890 {
    public static Map<class_1887, Integer> method_22445(class_2499 list) {
        Map<class_1887, Integer> map = new LinkedHashMap<>();
        for (int i = 0; i < list.size(); i++) {
            class_2487 entry = list.method_10602(i);
            class_2960 id = class_2960.method_12829(entry.method_10558("id"));
            class_1887 enchantment = id == null ? null : class_7923.field_41176.method_10223(id);
            if (enchantment != null) map.put(enchantment, entry.method_10550("lvl"));
        }
        return map;
    }

    public static void method_8214(Map<class_1887, Integer> enchantments, class_1799 stack) {
        class_2499 list = new class_2499();
        enchantments.forEach((enchantment, level) -> {
            if (enchantment == null) return;
            class_2487 entry = new class_2487();
            entry.method_10582("id", String.valueOf(class_7923.field_41176.method_10221(enchantment)));
            entry.method_10569("lvl", level);
            list.add(entry);
        });
        if (list.isEmpty()) stack.method_7948().method_10551("Enchantments");
        else stack.method_7948().method_10566("Enchantments", list);
    }
}
