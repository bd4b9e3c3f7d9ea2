/*
 * Combines every listener into one yes-or-no answer, asking them in registration order.
 */
package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1657;

/**
 * Asked whether a player may fly; one listener returning true allows it.
 */
public interface FlyingCallback {
    Event<FlyingCallback> EVENT = EventFactory.createArrayBacked(FlyingCallback.class,
            (listeners) -> (player) -> {
                for (FlyingCallback callback : listeners) {
                    // The first true ends the loop, so later listeners are not asked.
                    if (callback.interact(player)) {
                        return true;
                    }
                }
                // With no listeners, or all of them false, flight is refused.
                return false;
            });
    boolean interact(class_1657 player);
}
