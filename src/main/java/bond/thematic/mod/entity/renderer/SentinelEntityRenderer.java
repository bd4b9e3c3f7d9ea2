/*
 * Renders the sentinel with GeckoLib through SentinelModel at four times its modelled size, with
 * an added invulnerability render layer. While the entity's BEAM animation data is true, a beam
 * bone from a separate cached model is drawn each time the bone named rightArmBottom is rendered,
 * using a plasma beam texture. The original render layer's buffer is requested again afterwards.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.api.util.AzureHelper;
import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.entity.ai.SentinelEntity;
import bond.thematic.mod.entity.model.SentinelModel;

import java.util.Optional;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.util.RenderUtils;

public class SentinelEntityRenderer extends GeoEntityRenderer<SentinelEntity> {
    public SentinelEntityRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new SentinelModel());
        // Scales the model four times in both height and width when GeckoLib renders it.
        this.scaleHeight = 4;
        this.scaleWidth = 4;

        // The extra layer is given this renderer so it can reuse the same model and settings.
        addRenderLayer(new SentinelInvulnerableLayer(this));
    }

    @Override
    public void renderChildBones(class_4587 poseStack, SentinelEntity animatable, GeoBone bone, class_1921 renderType, class_4597 bufferSource, class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // The bone and its children are drawn first, so the beam is drawn after them.
        super.renderChildBones(poseStack, animatable, bone, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
        // The name match ignores case, so the beam is attached to this one arm bone.
        if (bone.getName().equalsIgnoreCase("rightArmBottom")) {
            // Kept so the original layer can be requested again once the beam has used its own
            // render type.
            class_1921 original = renderType;
            // Boolean.TRUE.equals makes missing (null) anim data count as off, without a
            // NullPointerException.
            if (Boolean.TRUE.equals(animatable.getAnimData(ThematicEntities.BEAM))) {
                // The beam model is taken from GeckoLib's baked-model cache every time this bone
                // is drawn while the beam is on.
                BakedGeoModel geoModel = GeckoLibCache.getBakedModels().get(class_2960.method_43902("thematic", "geo/armor/willpower_beam.geo.json"));
                Optional<GeoBone> beam = geoModel.getBone("beam");
                // If the cached model has no bone named beam, nothing is drawn and only the
                // original layer is re-requested.
                if (beam.isPresent()) {
                    String texture = "textures/abilities/plasma_beam.png";
                    renderType = class_1921.method_23592(class_2960.method_43902("thematic", texture), true);
                    // Draws the beam bone with a white, fully opaque tint and the default overlay,
                    // passing GeckoLib's current tick as the partial-tick argument.
                    AzureHelper.renderRecursively(poseStack, animatable, beam.get(), renderType, bufferSource, bufferSource.getBuffer(renderType), true, (float) RenderUtils.getCurrentTick(), 0, class_4608.field_21444, 1, 1, 1, 1);
                }
                // Re-requests the original layer so the provider's active buffer is again the one
                // the remaining sentinel bones write into.
                bufferSource.getBuffer(original);
            }
        }
    }
}
