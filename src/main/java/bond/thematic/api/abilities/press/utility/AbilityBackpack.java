package bond.thematic.api.abilities.press.utility;

import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.inventory.InventoryComponent;
import bond.thematic.api.registries.data.inventory.NBTInventory;

import net.minecraft.class_1263;
import net.minecraft.class_1657;

/**
 * Opens the suit's own storage: the player's inventory component entry under inventoryId, made
 * with size slots on first use (the chest screen shows three rows of nine).
 */
public class AbilityBackpack extends AbilityEnderchest {
    protected final String inventoryId;
    private final int size;

    public AbilityBackpack(String abilityId, String inventoryId, int size, boolean display) {
        super(abilityId, AbilityType.PRESS);
        this.inventoryId = inventoryId;
        this.size = size;
    }

    /**
     * The default menu is a 9x3 chest, which needs at least 27 slots, so a smaller size needs its
     * own menu.
     */
    @Override
    protected class_1263 inventory(class_1657 playerEntity) {
        InventoryComponent component = EntityComponents.INVENTORIES.get(playerEntity);
        NBTInventory inventory = component.getInventory(inventoryId);
        // Only the first open resizes the inventory and writes the entry back. Later opens keep
        // its contents.
        if (!inventory.isInitialized()) {
            inventory.resize(size);
            component.setInventory(inventoryId, inventory);
        }
        return inventory;
    }
}
