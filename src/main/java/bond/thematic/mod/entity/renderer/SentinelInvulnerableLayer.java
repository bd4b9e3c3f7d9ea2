/*
 * A GeckoLib render layer for the Sentinel. While the entity is not hittable, it draws the already
 * posed model a second time with an energy-swirl render type over the vanilla charged-creeper
 * texture. The texture coordinates scroll with the entity's age. Once method_5863 returns true,
 * the layer draws nothing.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.ai.SentinelEntity;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * While the Sentinel cannot be hit yet (its spawn time, when method_5863 is false), its model is
 * drawn again under a scrolling energy shell, like a charged creeper's.
 */
public class SentinelInvulnerableLayer extends GeoRenderLayer<SentinelEntity> {
    /**
     * The vanilla charged-creeper overlay texture, reused as the shell.
     */
    private static final class_2960 SHELL = class_2960.method_43902("minecraft", "textures/entity/creeper/creeper_armor.png");

    public SentinelInvulnerableLayer(GeoRenderer<SentinelEntity> renderer) {
        super(renderer);
    }

    @Override
    public void render(class_4587 poseStack, SentinelEntity animatable, BakedGeoModel bakedModel, class_1921 renderType, class_4597 bufferSource, class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {
        // Once the Sentinel can be hit, the layer skips rendering altogether, so the shell
        // disappears as soon as the spawn protection ends.
        if (animatable.method_5863()) return;
        // Adding the partial tick keeps the scroll smooth between ticks. For example, age 100 with
        // partial tick 0.5 gives 1.005. The same value is used for both axes, so the texture
        // slides diagonally.
        float scroll = (animatable.field_6012 + partialTick) * 0.01F;
        // The energy-swirl layer offsets the texture by the given u and v amounts, which makes the
        // shell appear to flow.
        class_1921 shell = class_1921.method_23018(SHELL, scroll, scroll);
        // isReRender true tells GeckoLib this is a redraw of the model it already posed. The
        // colour arguments (0.5, 0.5, 1, 1) halve red and green at full alpha, which tints the
        // shell blue.
        getRenderer().actuallyRender(poseStack, animatable, bakedModel, shell, bufferSource, bufferSource.getBuffer(shell), true, partialTick, packedLight, packedOverlay, 0.5F, 0.5F, 1F, 1F);
    }
}
