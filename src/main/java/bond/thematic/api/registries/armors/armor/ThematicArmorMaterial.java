package bond.thematic.api.registries.armors.armor;

import net.minecraft.class_1741;

/**
 * The one material every suit and armor-slot item is built on. A suit's protection and durability
 * do not come from it: stats come from data packs and every suit stack is unbreakable.
 */
public class ThematicArmorMaterial implements class_1741 {
}
