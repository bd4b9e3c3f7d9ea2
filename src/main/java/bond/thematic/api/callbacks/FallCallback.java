package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1309;

/**
 * Called when a living entity lands after a fall; every listener runs.
 */
public interface FallCallback {
    /**
     * Listeners return nothing, so none can cancel the landing; they run in registration order.
     */
    Event<FallCallback> EVENT = EventFactory.createArrayBacked(FallCallback.class,
            (listeners) -> (entity) -> {
                for (FallCallback callback : listeners) {
                    callback.interact(entity);
                }
            });
    void interact(class_1309 entity);
}
