/*
 * Passes the prepared renderer, the entity, the stack, the slot and the base model to each
 * listener in registration order.
 */
package bond.thematic.api.callbacks;

import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_572;

/**
 * Called after a suit renderer is prepared for an entity, stack and slot; every listener runs.
 */
public interface ThematicPrepRenderCallback {
    Event<ThematicPrepRenderCallback> PREP_RENDER_CALLBACK_EVENT = EventFactory.createArrayBacked(ThematicPrepRenderCallback.class,
            (listeners) -> (renderer, entity, stack, slot, baseModel) -> {
                for (ThematicPrepRenderCallback callback : listeners) {
                    // Nothing is returned, so preparation cannot be vetoed here; listeners change
                    // the renderer's state, and each sees what the ones before it left.
                    callback.prepForRender(renderer, entity, stack, slot, baseModel);
                }
            });
    /**
     * baseModel has a wildcard type argument, so listeners can read its parts without knowing the
     * entity's class.
     */
    void prepForRender(ThematicArmorRenderer renderer, class_1297 entity, class_1799 stack, class_1304 slot, class_572<?> baseModel);
}
