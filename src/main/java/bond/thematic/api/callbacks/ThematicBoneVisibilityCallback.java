/*
 * Lets each listener, in registration order, show or hide bones on the suit renderer for the
 * entity, stack and equipment slot being drawn.
 */
package bond.thematic.api.callbacks;

import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1799;

/**
 * Called when a suit renderer sets which bones show for the slot; every listener runs.
 */
public interface ThematicBoneVisibilityCallback {
    Event<ThematicBoneVisibilityCallback> APPLY_BONE_VISIBILITY_BY_SLOT = EventFactory.createArrayBacked(ThematicBoneVisibilityCallback.class,
            (listeners) -> (renderer, entity, stack, slot) -> {
                for (ThematicBoneVisibilityCallback callback : listeners) {
                    // Every listener works on the same renderer, so where two set the same bone
                    // the later one's setting stands.
                    callback.applyArmorVisibilityBySlot(renderer, entity, stack, slot);
                }
            });
    /**
     * slot is the equipment slot of the piece being drawn, so a listener can change only the bones
     * that piece owns.
     */
    void applyArmorVisibilityBySlot(ThematicArmorRenderer renderer, class_1297 entity, class_1799 stack, class_1304 slot);
}
