package bond.thematic.api.abilities.passive.inventory;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.inventory.InventoryComponent;
import bond.thematic.api.registries.data.inventory.NBTInventory;

import net.minecraft.class_1263;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * A suit inventory (utility belt gadgets, quiver) with a selected slot: the press steps the selection
 * forward (backward while sneaking) through the first level slots; the HUD shows them when display is
 * set.
 */
public class AbilityInventorySelect extends ThematicAbility {
    /**
     * Key of this inventory in the entity's inventory component.
     */
    private final String inventoryId;
    /**
     * Smallest slot count the inventory is given on equip.
     */
    private final int size;
    /**
     * Read by the HUD through isDisplay.
     */
    private final boolean display;

    public AbilityInventorySelect(String abilityId, String inventoryId, int size, boolean display) {
        // Always a press ability.
        super(abilityId, AbilityType.PRESS);
        this.inventoryId = inventoryId;
        this.size = size;
        this.display = display;
    }

    public boolean isDisplay() {
        return display;
    }

    public class_1263 getInventory(class_1309 livingEntity) {
        return getInventory(livingEntity, inventoryId);
    }

    /**
     * Putting the suit on gives the inventory its size, keeping what it holds, so it can be filled.
     */
    @Override
    public void equipEvent(class_1309 livingEntity, class_1304 equipmentSlot, class_1799 previousStack, class_1799 currentStack) {
        super.equipEvent(livingEntity, equipmentSlot, previousStack, currentStack);
        InventoryComponent inventories = EntityComponents.INVENTORIES.get(livingEntity);
        NBTInventory inventory = inventories.getInventory(inventoryId);
        // The inventory never shrinks: at or over size it is left alone, so items beyond size are
        // not lost.
        if (inventory.method_5439() >= size) return;
        inventory.resize(size);
        // Stored back so the component holds the resized inventory.
        inventories.setInventory(inventoryId, inventory);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        // Selection changes only on the server.
        if (playerEntity.method_37908().field_9236) return;
        // Sneaking steps backward; the level bounds how many slots are stepped through.
        EntityComponents.INVENTORIES.get(playerEntity).switchSlot(inventoryId, playerEntity.method_5715(), getLevel());
    }
}
