/*
 * Draws a ball model on the armor body bone while a stored boolean flag marks the ability as
 * active. Each bone passes through the base layer first. For the body bone the layer then resolves
 * the entity, the armor and the ability, stopping at the first null. The ball model comes from the
 * ability's assets or a default path, but there is no default texture, so a translucent render
 * type is built only when the assets name a texture. Drawing is done by AzureHelper inside the
 * base layer's error-handling wrapper.
 */
package bond.thematic.api.registries.armors.armor.client.layer;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.AzureHelper;

import java.util.Optional;

import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

public class WreckingBallRenderLayer<T extends GeoAnimatable> extends BaseThematicRenderLayer<T> {

    /**
     * This model is used whenever the ability has no assets, or its assets name no model.
     */
    private static final String DEFAULT_MODEL = "geo/armor/fantastic_ball.geo.json";
    private static final String ARMOR_BODY =  "armorBody";
    
    public WreckingBallRenderLayer(@NotNull GeoRenderer<T> renderer, @NotNull String abilityID) {
        super(renderer, abilityID);
    }

    @Override
    public void renderForBone(@NotNull class_4587 poseStack,  @Nullable T animatable, @Nullable GeoBone bone,
                              @Nullable class_1921 renderType,  @Nullable class_4597 bufferSource,
                              @Nullable class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {
        // Null render arguments end the call before base rendering.
        if(animatable == null || bone == null || renderType == null || bufferSource == null || buffer == null) return;

        super.renderForBone(poseStack, animatable, bone, renderType, bufferSource, buffer, partialTick, packedLight, packedOverlay);

        // Only an exact armorBody bone name carries the ball.
        if(!ARMOR_BODY.equals(bone.getName())) return;

        class_1309 livingEntity = this.getCurrentLivingEntity();
        if(livingEntity == null)
            return;

        ThematicArmor armor = this.getArmor(livingEntity);
        if(armor == null)
            return;

        ThematicAbility wreckingBallAbility = this.getAbility(armor);
        if(wreckingBallAbility == null)
            return;

        // The flag key is the ability ID with IsActive appended, so an abilityID of wrecking_ball
        // reads wrecking_ballIsActive.
        if (!ThematicAbility.getBoolean(livingEntity, abilityID + "IsActive")) return;

        String modelLocation = DEFAULT_MODEL;
        // The texture stays null unless the ability's assets supply one.
        String textureLocation = null;
        if(wreckingBallAbility.assets() != null) {
            if(wreckingBallAbility.assets().texture() != null)
                textureLocation = wreckingBallAbility.assets().texture();
            if(wreckingBallAbility.assets().model() != null)
                modelLocation = wreckingBallAbility.assets().model();
        }
        BakedGeoModel geoModel = this.getBakedModel(modelLocation);
        if(geoModel == null) return;
        
        Optional<GeoBone> bodyBone = this.getBone(geoModel, ARMOR_BODY);
        if(!bodyBone.isPresent()) return;

        // Without a custom texture the ball is drawn with the armor's own render type
        class_1921 finalRenderType = renderType;
        // A null result from createTranslucentLayer also falls back to the render type passed in
        // by the caller.
        if(textureLocation != null) {
            class_1921 translucentLayer = createTranslucentLayer(textureLocation);
            finalRenderType = translucentLayer != null ? translucentLayer : renderType;
        }
        
        // finalRenderType is reassigned above and so is not effectively final, which means the
        // lambda can capture only this copy.
        final class_1921 finalRenderTypeForExecution = finalRenderType;
        
        // The wrapper receives the chosen render type rather than the original renderType.
        this.executeWithErrorHandling(poseStack, finalRenderType, bufferSource, () -> {
            GeoBone ballBone = bodyBone.get();
            // The buffer is requested from bufferSource for that same chosen type. The call passes
            // the caller's packedLight, the fixed class_4608.field_21444 overlay in place of
            // packedOverlay, and 1f for all four colour components. This path draws for any
            // animatable, with no SingletonGeoAnimatable check.
            AzureHelper.renderRecursively(poseStack, animatable, ballBone, finalRenderTypeForExecution, bufferSource, 
                bufferSource.getBuffer(finalRenderTypeForExecution), 
                false, partialTick, packedLight, class_4608.field_21444, 1f, 1f, 1f, 1f);
        });
    }
}
