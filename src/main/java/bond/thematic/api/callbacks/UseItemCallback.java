/*
 * Folds the listeners' results into one action result, asking them in registration order.
 */
package bond.thematic.api.callbacks;

import bond.thematic.api.registries.armors.armor.ThematicArmor;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Called when a suit wearer uses an item; the first result that is not PASS ends the use.
 */
public interface UseItemCallback {
    Event<UseItemCallback> EVENT = EventFactory.createArrayBacked(UseItemCallback.class,
            (listeners) -> (armor, armorStack, player, itemStack) -> {
                for (UseItemCallback callback : listeners) {
                    class_1269 result = callback.interact(armor, armorStack, player, itemStack);
                    // field_5811 is the pass result; any other result, success or failure alike,
                    // returns at once and later listeners are skipped, so results PASS, FAIL,
                    // SUCCESS give FAIL.
                    if (result != class_1269.field_5811) {
                        return result;
                    }
                }
                // Reached when every listener passed or none is registered, so the caller sees
                // that no listener claimed the use.
                return class_1269.field_5811;
            });
    class_1269 interact(ThematicArmor armor, class_1799 armorStack, class_1657 player, class_1799 itemStack);
}
