package bond.thematic.api.abilities.passive.inventory;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.item.InventoryUseItem;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Uses the selected item of a suit inventory (the utility belt's gadget) when pressed.
 */
public class AbilityInventoryUse extends ThematicAbility {
    private final String inventoryId;

    public AbilityInventoryUse(String abilityId, String inventoryId) {
        // Always a press ability.
        super(abilityId, AbilityType.PRESS);
        this.inventoryId = inventoryId;
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        // Use runs only on the server.
        if (playerEntity.method_37908().field_9236) return;
        // An empty selection, or an item that is not an InventoryUseItem, does nothing.
        class_1799 stack = EntityComponents.INVENTORIES.get(playerEntity).getSelectedStack(inventoryId);
        // The item keeps its own cooldown (EMP puts gadgets on it).
        if (stack.method_7909() instanceof InventoryUseItem item && !playerEntity.method_7357().method_7904(stack.method_7909()))
            item.use(playerEntity.method_37908(), playerEntity, stack);
    }
}
