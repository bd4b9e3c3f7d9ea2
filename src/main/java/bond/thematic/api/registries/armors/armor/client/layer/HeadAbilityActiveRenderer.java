/*
 * Draws a glowing beam model on the armor head bone, with its opacity set by two ability states of
 * the wearer. Each call first lets the base layer render the bone. For the head bone only, it then
 * picks an alpha: full while solar absorption is active, otherwise scaled by the remaining heat
 * vision cooldown, and nothing is drawn once that cooldown reaches zero. The beam model is taken
 * straight from GeckoLib's baked model cache under a path built from the ability ID, and its head
 * bone is drawn inside the base layer's error-handling wrapper.
 */
package bond.thematic.api.registries.armors.armor.client.layer;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import java.util.Optional;

import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

public class HeadAbilityActiveRenderer<T extends GeoAnimatable> extends BaseThematicRenderLayer<T> {
    private static final String DEFAULT_TEXTURE = "textures/armor/beam.png";
    private static final String ARMOR_HEAD = "armorHead";
    /**
     * The cooldown value that maps to full opacity, so a cooldown of 150 gives an alpha of 0.5.
     */
    private static final float MAX_COOLDOWN = 300F;

    public HeadAbilityActiveRenderer(@NotNull GeoRenderer<T> renderer, @NotNull String abilityID) {
        super(renderer, abilityID);
    }

    @Override
    public void renderForBone(@NotNull class_4587 poseStack, @Nullable T animatable,  @Nullable GeoBone bone,
                              @Nullable class_1921 renderType,  @Nullable class_4597 bufferSource,
                              @Nullable class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {
        // A missing render argument ends the call before the base layer is reached.
        if (animatable == null || bone == null || renderType == null || bufferSource == null || buffer == null) return;

        // Base rendering runs for every bone, and only the extra glow below is limited to the head
        // bone.
        super.renderForBone(poseStack, animatable, bone, renderType, bufferSource, buffer, partialTick, packedLight, packedOverlay);

        // The match ignores case, so a bone named armorhead also passes.
        if (!ARMOR_HEAD.equalsIgnoreCase(bone.getName())) return;

        class_1309 livingEntity = this.getCurrentLivingEntity();

        if (livingEntity == null) return;

        float alpha;
        if (ThematicAbility.isActive(livingEntity, "solar_absorption")) {
            alpha = 1.0F;
        } else {
            // Fade the glow out as the heat vision cooldown runs down
            int cooldown = ThematicAbility.getCooldown(livingEntity, "heat_vision");
            if (cooldown > 0) {
                alpha = Math.max(0.0F, cooldown / MAX_COOLDOWN);
            } else {
                // With no solar absorption and no cooldown left, there is no glow at all.
                return;
            }
        }

        if (alpha <= 0.0F) return;

        String textureLocation = DEFAULT_TEXTURE;
        // For an abilityID of heat_vision this gives geo/armor/heat_vision.geo.json, looked up
        // under the thematic namespace rather than through getBakedModel.
        String modelLocation = "geo/armor/" + abilityID + ".geo.json";

        BakedGeoModel geoModel = GeckoLibCache.getBakedModels().get(class_2960.method_43902("thematic", modelLocation));

        if (geoModel == null) return;

        Optional<GeoBone> headBone = this.getBone(geoModel, ARMOR_HEAD);

        if (!headBone.isPresent()) return;

        class_1921 beamRenderLayer = createBeaconBeamLayer(textureLocation);
        if (beamRenderLayer == null) return;

        this.executeWithErrorHandling(poseStack, renderType, bufferSource, () -> {
            GeoBone beamBone = headBone.get();
            // Animatables that are not a SingletonGeoAnimatable get this far but draw nothing.
            if (animatable instanceof SingletonGeoAnimatable) {
                this.renderBoneRecursively(poseStack, animatable, beamBone, beamRenderLayer, bufferSource, partialTick, 0, alpha);
            }
        });
    }
}
