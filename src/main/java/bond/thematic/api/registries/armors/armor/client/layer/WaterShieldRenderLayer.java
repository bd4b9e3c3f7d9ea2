/*
 * Draws a water dome model around the armor body bone while the wearer holds the ability down.
 * Every bone goes to the base layer first. Only the body bone goes on to resolve the living
 * entity, its worn armor and this layer's ability, and the call stops at the first null. The
 * ability's assets may replace the dome model or texture one at a time. The armorBody bone of the
 * resulting model is drawn with a beacon-beam render type built from the texture, at the base
 * layer's default alpha.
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
 * Render water dome for body bone while the ability is held down
 *
 */
public class WaterShieldRenderLayer<T extends GeoAnimatable> extends BaseThematicRenderLayer<T> {
    private static final String DEFAULT_MODEL = "geo/item/water_dome.geo.json";
    private static final String DEFAULT_TEXTURE = "textures/armor/water_dome.png";
    private static final String ARMOR_BODY = "armorBody";

    public WaterShieldRenderLayer(@NotNull GeoRenderer<T> renderer, @NotNull String abilityID) {
        super(renderer, abilityID);
    }

    @Override
    public void renderForBone(@NotNull class_4587 poseStack, @Nullable T animatable, @Nullable GeoBone bone,
                              @Nullable class_1921 renderType, @Nullable class_4597 bufferSource,
                              @Nullable class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {
        // Any null render argument returns before base rendering.
        if (animatable == null || bone == null || renderType == null || bufferSource == null || buffer == null) return;

        super.renderForBone(poseStack, animatable, bone, renderType, bufferSource, buffer, partialTick, packedLight, packedOverlay);

        // The dome is attached only on an exact, case-sensitive armorBody match.
        if (!ARMOR_BODY.equals(bone.getName())) return;

        class_1309 livingEntity = this.getCurrentLivingEntity();
        if (livingEntity == null) return;

        ThematicArmor armor = this.getArmor(livingEntity);
        if (armor == null) return;

        ThematicAbility beamAbility = this.getAbility(armor);
        if (beamAbility == null) return;

        // The dome shows only while the ability input is held, not merely because the armor
        // carries the ability.
        if (!ThematicAbility.isHeldDown(livingEntity, abilityID)) return;

        String modelLocation = DEFAULT_MODEL;
        String textureLocation = DEFAULT_TEXTURE;
        // Assets that give only a model keep textures/armor/water_dome.png on that model, and
        // assets that give only a texture keep the default dome model.
        if (beamAbility.assets() != null) {
            if (beamAbility.assets().texture() != null)
                textureLocation = beamAbility.assets().texture();
            if (beamAbility.assets().model() != null)
                modelLocation = beamAbility.assets().model();
        }

        BakedGeoModel geoModel = this.getBakedModel(modelLocation);
        if (geoModel == null) return;

        Optional<GeoBone> bodyBone = this.getBone(geoModel, ARMOR_BODY);
        // A model without an armorBody bone draws no dome.
        if (!bodyBone.isPresent()) return;

        class_1921 beamRenderLayer = createBeaconBeamLayer(textureLocation);
        if (beamRenderLayer == null) return;

        this.executeWithErrorHandling(poseStack, renderType, bufferSource, () -> {
            GeoBone beamBone = bodyBone.get();
            // Animatables that are not a SingletonGeoAnimatable reach the wrapper but render
            // nothing.
            if (animatable instanceof SingletonGeoAnimatable)
                this.renderBoneRecursively(poseStack, animatable, beamBone, beamRenderLayer, bufferSource, partialTick, 0, DEFAULT_ALPHA);
        });
    }
}
