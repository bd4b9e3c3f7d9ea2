package bond.thematic.api.registries.item;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

/**
 * An item that is used from an ability inventory (gadgets, quiver) rather than from the hand.
 */
public interface InventoryUseItem {
    /**
     * Takes no hand and returns nothing, since the stack need not be held.
     */
    void use(class_1937 world, class_1657 user, class_1799 stack);
}
