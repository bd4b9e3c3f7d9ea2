/*
 * Keeps a per-entity map of named NBTInventory objects, saves it under an "inventories" compound
 * and lets a caller cycle the selected slot of one inventory. writeToNbt stores each inventory
 * that is non-null, initialized and not empty, with its size, selected slot, display size and
 * items, and readFromNbt rebuilds the map from that same layout. As a result, an inventory that
 * has become empty is gone after a save and load. switchSlot moves the selection, shows the chosen
 * item to a player and calls the INVENTORIES sync so that clients see the change.
 */
package bond.thematic.api.registries.data.inventory;

import bond.thematic.api.registries.data.EntityComponents;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;

import org.jetbrains.annotations.NotNull;

public class InventoryComponent implements AutoSyncedComponent {

    private final class_1309 livingEntity;
    /**
     * Keyed by inventory ID. Only setInventory and readFromNbt add entries; getInventory never
     * stores the fresh NBTInventory it returns for an unknown ID.
     */
    private final Map<String, NBTInventory> inventories;

    public InventoryComponent(class_1309 livingEntity) {
        this.livingEntity = livingEntity;
        this.inventories = new HashMap<>(8);
    }


    @Override
    public void writeToNbt(@NotNull class_2487 tag) {
        class_2487 inventoriesTag = new class_2487();

        for (Map.Entry<String, NBTInventory> entry : inventories.entrySet()) {
            String key = entry.getKey();
            NBTInventory inventory = entry.getValue();

            class_2487 inventoryTag = new class_2487();
            // A skipped inventory leaves its key out of the written tag rather than storing an
            // empty entry, so readers see no trace of it.
            if (inventory != null && inventory.isInitialized() && !inventory.method_5442()) {
                class_2499 itemsList = new class_2499();
                inventoryTag.method_10569("Size", inventory.method_5439());
                inventoryTag.method_10569("SelectedItemSlot", inventory.selectedSlot);
                inventoryTag.method_10569("DisplaySize", inventory.displaySize);
                inventory.writeNbt(itemsList);
                inventoryTag.method_10566("Items", itemsList);
                inventoriesTag.method_10566(key, inventoryTag);
            }
        }

        tag.method_10566("inventories", inventoriesTag);
    }


    /**
     * level limits which leading slots can be chosen, and sneaking steps backward. For an unknown
     * ID, getInventory hands back an unstored NBTInventory, so the change is lost. Example with 5
     * items and level 9: effectiveSize is 5. Forward from slot 4 gives (4+1)%5 = 0, and backward
     * from 0 gives (0-1+5)%5 = 4.
     */
    public void switchSlot(String inventoryID, boolean sneaking, final int level) {
        NBTInventory nbtInventory = getInventory(inventoryID);
        // The empty check keeps the loop below from spinning when no slot it can reach (the first
        // level slots) holds an item; a level of 0 reaches none.
        if(nbtInventory.getItems().stream().limit(level).allMatch(class_1799::method_7960)) return;

        // The step wraps within the smaller of the given level and the item count.
        int effectiveSize = Math.min(level, nbtInventory.getItems().size());
        // The loop keeps stepping until it lands on a non-empty stack, so empty slots are skipped.
        do {
            if (sneaking) {
                // Moving backward (decrement)
                nbtInventory.selectedSlot = (nbtInventory.selectedSlot - 1 + effectiveSize) % effectiveSize;
            } else {
                // Moving forward (increment)
                nbtInventory.selectedSlot = (nbtInventory.selectedSlot + 1) % effectiveSize;
            }
        } while (nbtInventory.getItems().get(nbtInventory.selectedSlot).method_7960());

        // Only players get the "Selected" message. The item name is read after the loop, so it
        // names the stack now in the selected slot.
        if (livingEntity instanceof class_1657 playerEntity) {
            playerEntity.method_7353(class_2561.method_30163("Selected ").method_27661()
                    .method_10852(getSelectedStack(inventoryID).method_7964()), true);
        }
        // The sync runs for every entity type, not just players, and only after the selection has
        // changed.
        EntityComponents.INVENTORIES.sync(livingEntity);
    }


    public class_1799 getSelectedStack(String inventoryID) {
        NBTInventory nbtInventory = getInventory(inventoryID);
        return nbtInventory.method_5438(nbtInventory.selectedSlot);
    }

    public void setInventory(String id, NBTInventory inventory) {
        if (inventory.isInitialized()) {
            inventories.put(id, inventory);
        }
    }



    /**
     * A missing ID yields a new NBTInventory that is not put into the map, so writes to it are not
     * kept.
     */
    public NBTInventory getInventory(String id) {
        if (inventories.get(id) == null) {
            return new NBTInventory();
        }
        return inventories.get(id);
    }


    @Override
    public void readFromNbt(class_2487 tag) {
        // 10 is the compound tag type. If "inventories" is missing or of another type, the current
        // map is kept instead of being cleared.
        if (tag.method_10573("inventories", 10)) {
            inventories.clear();

            class_2487 inventoriesTag = tag.method_10562("inventories");

            for (String key : inventoriesTag.method_10541()) {
                class_2487 inventoryTag = inventoriesTag.method_10562(key);
                NBTInventory inventory = new NBTInventory();

                // Size is applied before the items are read so the inventory has room for them.
                // Type 99 accepts any numeric tag, and a missing key leaves the new inventory's
                // default.
                if (inventoryTag.method_10573("Size", 99)) {
                    inventory.resize(inventoryTag.method_10550("Size"));
                }

                if (inventoryTag.method_10573("Items", 9)) {
                    class_2499 itemsList = inventoryTag.method_10554("Items", 10);
                    inventory.readNbt(itemsList);
                }

                if (inventoryTag.method_10573("SelectedItemSlot", 99)) {
                    inventory.selectedSlot = inventoryTag.method_10550("SelectedItemSlot");
                }

                if (inventoryTag.method_10573("DisplaySize", 99)) {
                    inventory.changeDisplaySize(inventoryTag.method_10550("DisplaySize"));
                }

                // This mirrors writeToNbt: an inventory that reads back empty is dropped, so its
                // ID is absent from the map.
                if (!inventory.method_5442()) {
                    inventories.put(key, inventory);
                }
            }
        }
    }


}
