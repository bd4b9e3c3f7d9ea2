/*
 * Passes one finished suit-piece draw to every listener in registration order, with the renderer,
 * entity, stack, baked model, render type, buffers, light, overlay and colour, so a listener can
 * add geometry drawn with the same settings as the piece.
 */
package bond.thematic.api.callbacks;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import software.bernie.geckolib.cache.object.BakedGeoModel;

/**
 * Called after a suit piece is drawn, so listeners can draw on top of it; every listener runs.
 */
public interface ThematicActuallyRenderCallback {
    Event<ThematicActuallyRenderCallback> ACTUALLY_RENDER_CALLBACK_EVENT = EventFactory.createArrayBacked(ThematicActuallyRenderCallback.class,
            (listeners) -> (renderer, entity, stack, poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha) -> {
                for (ThematicActuallyRenderCallback callback : listeners) {
                    // Every argument is passed through unchanged, so listeners share the pose
                    // stack and the buffer source; a listener that changes the pose has to undo
                    // it, or later listeners and the rest of the render draw in the moved space.
                    callback.actuallyRender(renderer, entity, stack, poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
                }
            });
    /**
     * isReRender is true when this pass repeats an earlier render, which a listener can check so
     * its extras are drawn once; red, green, blue and alpha are the tint of the piece.
     */
    void actuallyRender(ThematicArmorRenderer renderer, class_1297 entity, class_1799 stack, class_4587 poseStack,
                        ThematicArmor animatable, BakedGeoModel model, class_1921 renderType, class_4597 bufferSource,
                        class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay,
                        float red, float green, float blue, float alpha);
}
