/*
 * Reduces the listeners' answers to one float, asking them in registration order.
 */
package bond.thematic.api.callbacks;

import bond.thematic.api.registries.armors.armor.ThematicArmor;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1657;

/**
 * Asked for a suit wearer's underwater visibility; the first non-zero value wins, and 0 keeps the
 * vanilla value.
 */
public interface UnderwaterVisibilityCallback {
    Event<UnderwaterVisibilityCallback> EVENT = EventFactory.createArrayBacked(UnderwaterVisibilityCallback.class,
            (listeners) -> (armor, player) -> {
                for (UnderwaterVisibilityCallback callback : listeners) {
                    float visibility = callback.interact(armor, player);
                    // Zero counts as no answer, so a listener cannot ask for exactly zero; the
                    // first non-zero value returns and later listeners are skipped, so answers 0,
                    // 0.5, 0.8 give 0.5.
                    if (visibility != 0) {
                        return visibility;
                    }
                }
                // Reached only when every listener answered 0 or none is registered.
                return 0;
            });
    float interact(ThematicArmor armor, class_1657 player);
}
