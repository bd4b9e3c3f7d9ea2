/*
 * Draws a beam model over the armor head bone for as long as the wearer holds the ability down.
 * After the base layer renders each bone, the head bone starts a chain of lookups from the living
 * entity to the worn armor to this layer's ability, and a null at any step ends the call without
 * drawing. The ability's optional assets can replace the default beam model and texture. The
 * armorHead bone of the chosen model is drawn at the base layer's default alpha, using a
 * beacon-beam render type, inside its error-handling wrapper.
 */
package bond.thematic.api.registries.armors.armor.client.layer;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;

import java.util.Optional;

import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

/**
 * Render beam for head bone while the ability is held down
 *
 */
public class HeatVisionRenderLayer<T extends GeoAnimatable> extends BaseThematicRenderLayer<T> {
    private static final String DEFAULT_MODEL = "geo/item/beam.geo.json";
    private static final String DEFAULT_TEXTURE = "textures/armor/beam.png";
    private static final String ARMOR_HEAD = "armorHead";

    public HeatVisionRenderLayer(@NotNull GeoRenderer<T> renderer, @NotNull String abilityID) {
        super(renderer, abilityID);
    }

    @Override
    public void renderForBone(@NotNull class_4587 poseStack, @Nullable T animatable, @Nullable GeoBone bone,
                              @Nullable class_1921 renderType, @Nullable class_4597 bufferSource,
                              @Nullable class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {
        // Null render arguments stop the call before the base layer renders anything.
        if (animatable == null || bone == null || renderType == null || bufferSource == null || buffer == null) return;

        super.renderForBone(poseStack, animatable, bone, renderType, bufferSource, buffer, partialTick, packedLight, packedOverlay);

        // The bone name must match exactly, including case.
        if (!ARMOR_HEAD.equals(bone.getName())) return;

        class_1309 livingEntity = this.getCurrentLivingEntity();
        if (livingEntity == null) return;

        ThematicArmor armor = this.getArmor(livingEntity);
        if (armor == null) return;

        ThematicAbility beamAbility = this.getAbility(armor);
        if (beamAbility == null) return;

        // Owning the ability is not enough, because it must also be held down when this layer
        // renders.
        if (!ThematicAbility.isHeldDown(livingEntity, abilityID)) return;

        String modelLocation = DEFAULT_MODEL;
        String textureLocation = DEFAULT_TEXTURE;
        // The model and the texture are overridden separately, so assets with a texture but no
        // model put the custom texture on geo/item/beam.geo.json.
        if (beamAbility.assets() != null) {
            if (beamAbility.assets().texture() != null)
                textureLocation = beamAbility.assets().texture();
            if (beamAbility.assets().model() != null)
                modelLocation = beamAbility.assets().model();
        }

        BakedGeoModel geoModel = this.getBakedModel(modelLocation);

        if (geoModel == null) return;

        Optional<GeoBone> headBone = this.getBone(geoModel, ARMOR_HEAD);

        // If the chosen model has no armorHead bone, nothing is drawn.
        if (!headBone.isPresent()) return;

        class_1921 beamRenderLayer = createBeaconBeamLayer(textureLocation);
        if (beamRenderLayer == null) return;

        this.executeWithErrorHandling(poseStack, renderType, bufferSource, () -> {
            GeoBone beamBone = headBone.get();
            // Animatables that are not a SingletonGeoAnimatable skip the draw without any error.
            if (animatable instanceof SingletonGeoAnimatable)
                this.renderBoneRecursively(poseStack, animatable, beamBone, beamRenderLayer, bufferSource, partialTick, 0, DEFAULT_ALPHA);
        });
    }
}
