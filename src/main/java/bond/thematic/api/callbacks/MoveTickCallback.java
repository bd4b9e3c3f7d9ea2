/*
 * Passes a movement tick to each listener in registration order and returns nothing, so none can
 * cancel it.
 */
package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1309;

/**
 * Called every movement tick of a living entity; every listener runs.
 */
public interface MoveTickCallback {
    Event<MoveTickCallback> EVENT = EventFactory.createArrayBacked(MoveTickCallback.class,
            (listeners) -> (livingEntity) -> {
                for (MoveTickCallback callback : listeners) {
                    // Each listener sees the entity as the ones before it left it, including any
                    // motion they changed.
                    callback.interact(livingEntity);
                }
            });
    void interact(class_1309 livingEntity);
}
