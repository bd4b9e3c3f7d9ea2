package bond.thematic.api.callbacks;

import bond.thematic.api.registries.armors.armor.ThematicArmor;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Called when a suit wearer swings a hand; every listener runs, and any one returning true
 * cancels the vanilla swing on the client.
 */
public interface SwingHandCallback {
    Event<SwingHandCallback> EVENT = EventFactory.createArrayBacked(SwingHandCallback.class,
            (listeners) -> (armor, stack, player, hand) -> {
                boolean cancel = false;
                for (SwingHandCallback callback : listeners) {
                    // Uses |= instead of returning early, so every listener runs even after one
                    // asks to cancel; any true cancels.
                    cancel |= callback.interact(armor, stack, player, hand);
                }
                return cancel;
            });
    boolean interact(ThematicArmor armor, class_1799 stack, class_1657 player, class_1268 hand);
}
