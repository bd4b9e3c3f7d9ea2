/*
 * Passes one inventory tick to every listener in registration order; nothing is returned, so no
 * listener can stop the tick or the others.
 */
package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

/**
 * Called for each stack ticking in an entity's inventory; every listener runs.
 */
public interface ItemTickCallback {
    Event<ItemTickCallback> EVENT = EventFactory.createArrayBacked(ItemTickCallback.class,
            (listeners) -> (stack, world, entity, slot, selected) -> {
                for (ItemTickCallback callback : listeners) {
                    // All listeners get the same stack object, world, entity, slot index and
                    // selected flag, so a change one listener makes to the stack is seen by the
                    // next.
                    callback.interact(stack, world, entity, slot, selected);
                }
            });
    void interact(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected);
}
