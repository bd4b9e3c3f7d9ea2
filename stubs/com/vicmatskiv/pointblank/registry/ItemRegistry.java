// Stand-in for Point Blank's ItemRegistry, not the library's code: the library's items by name.
package com.vicmatskiv.pointblank.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.class_1792;

public final class ItemRegistry {
    public static final ItemRegistry ITEMS = new ItemRegistry();
    private final Map<String, Supplier<? extends class_1792>> itemsByName = new LinkedHashMap<>();

    public Map<String, Supplier<? extends class_1792>> getItemsByName() {
        return itemsByName;
    }
}
