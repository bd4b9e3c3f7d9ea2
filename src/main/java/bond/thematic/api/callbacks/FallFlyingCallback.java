package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1309;

/**
 * Asked whether a living entity may glide without an elytra; one listener returning true allows it.
 */
public interface FallFlyingCallback {
    Event<FallFlyingCallback> EVENT = EventFactory.createArrayBacked(FallFlyingCallback.class,
            (listeners) -> (livingEntity) -> {
                for (FallFlyingCallback callback : listeners) {
                    // Stops at the first true; later listeners are not asked.
                    if (callback.interact(livingEntity)) {
                        return true;
                    }
                }
                // No listeners means false: no gliding without an elytra.
                return false;
            });
    boolean interact(class_1309 livingEntity);
}
