package bond.thematic.api.callbacks;

import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_572;

/**
 * Called after a suit renderer copies the base model's pose, so listeners can move bones on top of
 * it; every listener runs.
 */
public interface ThematicTransformCallback {
    Event<ThematicTransformCallback> THEMATIC_TRANSFORM_CALLBACK = EventFactory.createArrayBacked(ThematicTransformCallback.class,
            (listeners) -> (renderer, entity, stack, slot, baseModel, armorRenderer) -> {
                for (ThematicTransformCallback callback : listeners) {
                    callback.applyBaseTransformations(renderer, entity, stack, slot, baseModel, armorRenderer);
                }
            });
    /**
     * Runs after the base pose is copied, so bone moves made here are not overwritten by it; later
     * listeners build on earlier ones' moves.
     */
    void applyBaseTransformations(ThematicArmorRenderer renderer, class_1297 entity, class_1799 stack, class_1304 slot,
                                  class_572<?> baseModel, ThematicArmorRenderer armorRenderer);
}
