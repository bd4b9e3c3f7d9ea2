/*
 * Hands the renderer, entity, stack, pose stack, vertex buffer, light, overlay and colour to each
 * listener in registration order once the default render is done.
 */
package bond.thematic.api.callbacks;

import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

/**
 * Called after a suit renderer's default render; every listener runs.
 */
public interface ThematicRenderCallback {
    Event<ThematicRenderCallback> RENDER_CALLBACK_EVENT = EventFactory.createArrayBacked(ThematicRenderCallback.class,
            (listeners) -> (renderer, entity, stack, poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha) -> {
                for (ThematicRenderCallback callback : listeners) {
                    // Listeners get a single vertex buffer and no buffer source, so anything they
                    // draw goes into the buffer's existing render type; the actually-render event
                    // is the one that also passes a buffer source.
                    callback.render(renderer, entity, stack, poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
                }
            });
    /**
     * red, green, blue and alpha are the tint components, passed on as received.
     */
    void render(ThematicArmorRenderer renderer, class_1297 entity, class_1799 stack, class_4587 poseStack, class_4588 buffer,
                int packedLight, int packedOverlay, float red, float green, float blue, float alpha);
}
