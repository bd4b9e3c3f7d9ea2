package bond.thematic.api.registries.item;

import bond.thematic.mod.item.Constructs;
import bond.thematic.mod.item.currency.CurrencyItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Puts the mod's items into the game's item registry. Weapons, shields and gadget-like items add
 * themselves to gadgets when built, food items to ingredients; the creative tabs list them.
 */
public class ItemRegistry {
    /**
     * Plain lists that nothing here clears or deduplicates: an item added twice is listed twice.
     */
    public static final List<class_1792> gadgets = new ArrayList<>();
    public static final List<class_1792> ingredients = new ArrayList<>();

    /**
     * Registers the item under the id and hands the same item back, so callers can keep it in a field.
     */
    public static <T extends class_1792> T registerItem(T item, class_2960 id) {
        // Must run while the game still accepts registrations, during mod initialization; an id
        // registered twice fails.
        return class_2378.method_10230(class_7923.field_41178, id, item);
    }

    /**
     * Touching Constructs registers its construct items (static fields); init then builds the constructs.
     * The coins and the wallet register the same way.
     */
    public static void init() {
        Constructs.init();
        CurrencyItems.init();
    }
}
