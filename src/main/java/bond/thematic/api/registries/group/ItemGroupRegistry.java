/*
 * Registers two creative tabs under the thematic namespace; their icon and entry callbacks read
 * the armor list and the item registry when the game builds the tab, so items registered after
 * init still appear.
 */
package bond.thematic.api.registries.group;

import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.mod.block.item.ThematicBlockItems;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * The creative tabs: one with every registered suit, one with every other item registered under
 * the mod's namespace. Both are filled from the registries each time the tab is shown.
 */
public class ItemGroupRegistry {

    public static void init() {
        // The suit tab's icon falls back to an empty stack when no armors are registered, and
        // otherwise shows the first registered suit.
        register("suits", FabricItemGroup.builder()
                .method_47321(class_2561.method_43471("itemGroup.thematic.suits"))
                .method_47320(() -> ArmorRegistry.getArmors().isEmpty() ? class_1799.field_8037 : new class_1799(ArmorRegistry.getArmors().get(0)))
                .method_47317((context, entries) -> ArmorRegistry.getArmors().forEach(entries::method_45421))
                .method_47324());
        register("items", FabricItemGroup.builder()
                .method_47321(class_2561.method_43471("itemGroup.thematic.items"))
                .method_47320(() -> new class_1799(ThematicBlockItems.SUIT_BENCH))
                .method_47317((context, entries) -> {
                    // Walks the whole item registry: an item is added when its id namespace is
                    // thematic and it is not one of the suits, so suits appear only in the first
                    // tab.
                    for (class_1792 item : class_7923.field_41178) {
                        if ("thematic".equals(class_7923.field_41178.method_10221(item).method_12836()) && !ArmorRegistry.getArmors().contains(item)) entries.method_45421(item);
                    }
                })
                .method_47324());
    }

    private static void register(String id, class_1761 group) {
        class_2378.method_10230(class_7923.field_44687, class_2960.method_43902("thematic", id), group);
    }
}
