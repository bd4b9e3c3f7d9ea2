package bond.thematic.mod.block.entity.renderer;

import net.minecraft.class_2586;
import net.minecraft.class_5614;
import net.minecraft.class_827;

/**
 * Suspicious soul soil, built from the render context. Generic in the block entity so that one renderer binds to whichever type it is
 * registered for; the block's own model is drawn by the game, this adds nothing over it.
 */
public class SusSoulSoilRenderer<T extends class_2586> implements class_827<T> {
    /**
     * Takes the render context, so SusSoulSoilRenderer::new fits the renderer factory's signature.
     */
    public SusSoulSoilRenderer(class_5614.class_5615 ctx) {
    }
}
