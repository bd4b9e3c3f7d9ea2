package bond.thematic.api.registries.data.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;

/**
 * An ability's own inventory (gadgets, quiver, backpack), saved by InventoryComponent. A new one
 * has no slots and is not initialized until it is given a size.
 */
public class NBTInventory implements class_1263 {

    private final List<class_1799> items = new ArrayList<>();
    private boolean initialized;
    /**
     * Not bounded by the slot count; method_5438 answers an empty stack for a slot past the end.
     */
    public int selectedSlot;
    /** How many slots the HUD shows. */
    public int displaySize;

    public List<class_1799> getItems() {
        return items;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** Grows or shrinks to size slots, keeping the stacks of the slots that remain. */
    public void resize(int size) {
        while (items.size() < size) items.add(class_1799.field_8037);
        while (items.size() > size) items.remove(items.size() - 1);
        // Set even for size 0, so initialized means given a size, not having slots.
        initialized = true;
    }

    public void changeDisplaySize(int displaySize) {
        this.displaySize = displaySize;
    }

    @Override
    public int method_5439() {
        return items.size();
    }

    /** A slot outside the inventory holds nothing. */
    @Override
    public class_1799 method_5438(int slot) {
        return slot >= 0 && slot < items.size() ? items.get(slot) : class_1799.field_8037;
    }

    /** A slot outside the inventory takes nothing, as in a fresh inventory that has no slots. */
    @Override
    public void method_5447(int slot, class_1799 stack) {
        if (slot >= 0 && slot < items.size()) items.set(slot, stack);
    }

    /** Adds one compound per non-empty slot, with its slot number. */
    public void writeNbt(class_2499 list) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).method_7960()) continue;
            class_2487 slotTag = items.get(i).method_7953(new class_2487());
            // The stored index lets the list skip empty slots.
            slotTag.method_10569("Slot", i);
            list.add(slotTag);
        }
    }

    public void readNbt(class_2499 list) {
        for (int i = 0; i < list.size(); i++) {
            class_2487 slotTag = list.method_10602(i);
            // Resize first: method_5447 drops entries past the current size, and slots absent from
            // the list keep their stacks.
            method_5447(slotTag.method_10550("Slot"), class_1799.method_7915(slotTag));
        }
    }
}
