/*
 * Passes a living entity's tick to each listener in registration order; with no listeners the call
 * does nothing.
 */
package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1309;

/**
 * Called every tick of a living entity; every listener runs.
 */
public interface LivingTickCallback {
    Event<LivingTickCallback> EVENT = EventFactory.createArrayBacked(LivingTickCallback.class,
            (listeners) -> (livingEntity) -> {
                for (LivingTickCallback callback : listeners) {
                    // There is no return value, so a listener can act on the entity but cannot
                    // cancel the tick or skip later listeners.
                    callback.interact(livingEntity);
                }
            });
    void interact(class_1309 livingEntity);
}
