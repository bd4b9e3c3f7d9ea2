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

import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.util.RenderUtils;

/**
 * Render layer for the Gift of the Gods effect.
 *
 * @param <T> the geoanimatable type for this renderer
 */
public class GiftOfTheGodsRenderLayer<T extends GeoAnimatable> extends BaseThematicRenderLayer<T> {

    /** Default model for gifts effect */
    private static final String DEFAULT_MODEL = "geo/armor/gifts.geo.json";

    /** Default texture for gifts effect */
    private static final String DEFAULT_TEXTURE = "textures/armor/gifts.png";

    /**
     * Constructor for the Gift of the Gods render layer.
     *
     * @param renderer The parent ThematicArmorRenderer
     * @param abilityID The ability identifier
     */
    public GiftOfTheGodsRenderLayer(@NotNull GeoRenderer<T> renderer, @NotNull String abilityID) {
        // The renderer must be a ThematicArmorRenderer, because the base constructor casts it.
        super(renderer, abilityID);
    }

    /**
     * Main render method for the Gift of the Gods layer.
     * Skips rendering when any argument is missing.
     *
     * @param poseStack The pose stack for transformation
     * @param animatable The animatable object
     * @param bakedModel The baked geometry model
     * @param renderLayer The render layer
     * @param bufferSource The buffer source
     * @param buffer The vertex consumer
     * @param partialTick The partial tick time
     * @param packedLight The packed light value
     * @param packedOverlay The packed overlay value
     */
    @Override
    public void render(
            @NotNull class_4587 poseStack,
            @Nullable T animatable,
            @Nullable BakedGeoModel bakedModel,
            @Nullable class_1921 renderLayer,
            @Nullable class_4597 bufferSource,
            @Nullable class_4588 buffer,
            float partialTick,
            int packedLight,
            int packedOverlay) {

        // If any argument is null, the whole layer is skipped for this frame before the inherited
        // render runs.
        if (animatable == null || bakedModel == null || renderLayer == null ||
            bufferSource == null || buffer == null) {
            return;
        }

        super.render(poseStack, animatable, bakedModel, renderLayer,
                bufferSource, buffer, partialTick, packedLight, packedOverlay);
    }

    /**
     * Renders the Gift of the Gods effect for a specific bone.
     *
     * @param poseStack The pose stack for transformation
     * @param animatable The animatable object
     * @param bone The bone to render
     * @param renderLayer The render layer
     * @param bufferSource The buffer source
     * @param buffer The vertex consumer
     * @param partialTick The partial tick time
     * @param packedLight The packed light value
     * @param packedOverlay The packed overlay value
     */
    @Override
    public void renderForBone(
            @NotNull class_4587 poseStack,
            @Nullable T animatable,
            @Nullable GeoBone bone,
            @Nullable class_1921 renderLayer,
            @Nullable class_4597 bufferSource,
            @Nullable class_4588 buffer,
            float partialTick,
            int packedLight,
            int packedOverlay) {

        if (animatable == null || bone == null || renderLayer == null ||
            bufferSource == null || buffer == null) {
            return;
        }

        // Unlike the shield and beam layers, there is no bone filter, so this runs for every armor
        // bone.
        super.renderForBone(poseStack, animatable, bone, renderLayer,
                bufferSource, buffer, partialTick, packedLight, packedOverlay);

        class_1309 livingEntity = getCurrentLivingEntity();
        if (livingEntity == null) {
            return;
        }

        ThematicArmor armor = getArmor(livingEntity);
        if (armor == null) {
            return;
        }

        // Owning the ability is not enough; it must also be active for the current entity.
        ThematicAbility ability = getAbility(armor);
        if (ability == null) {
            return;
        }

        // Don't render if the effect isn't active
        if (!ThematicAbility.isActive(livingEntity, abilityID)) {
            return;
        }

        // Get model and texture from ability assets or use defaults
        String modelPath = DEFAULT_MODEL;
        // Texture and model overrides apply independently, and a missing one keeps its default.
        String texturePath = DEFAULT_TEXTURE;

        if (ability.assets() != null) {
            if (ability.assets().texture() != null) {
                texturePath = ability.assets().texture();
            }
            if (ability.assets().model() != null) {
                modelPath = ability.assets().model();
            }
        }

        // Get baked model
        BakedGeoModel geoModel = getBakedModel(modelPath);
        // A model path missing from the GeckoLib cache, whether default or overridden, silently
        // disables the effect.
        if (geoModel == null) {
            return;
        }

        // Get the specific bone
        String boneName = bone.getName();
        // Effect bones are matched to armor bones by name, so the effect model must reuse the
        // armor's bone names. Armor bones with no bone of the same name in the effect model draw
        // nothing.
        if (boneName == null || boneName.isEmpty()) {
            return;
        }

        Optional<GeoBone> effectBone = getBone(geoModel, boneName);
        if (effectBone.isEmpty()) {
            return;
        }

        // Create render layer for beam effect
        class_1921 beamRenderLayer = createBeaconBeamLayer(texturePath);
        if (beamRenderLayer == null) {
            return;
        }

        // Render the matching effect bone
        executeWithErrorHandling(poseStack, renderLayer, bufferSource, () -> {
            // Only SingletonGeoAnimatable armor is drawn. Other animatables get the stack call
            // pair and nothing else.
            if (animatable instanceof SingletonGeoAnimatable) {
                // Get beam buffer for effect rendering
                class_4588 effectBuffer = bufferSource.getBuffer(beamRenderLayer);

                // The effect goes into its own buffer for the beam layer at packed light 0, no
                // overlay, and full colour and opacity, whatever packedLight was passed in.
                AzureHelper.renderRecursively(
                        poseStack,
                        animatable,
                        effectBone.get(),
                        beamRenderLayer,
                        bufferSource,
                        effectBuffer,
                        true,
                        (float) RenderUtils.getCurrentTick(),
                        0,
                        class_4608.field_21444,
                        1.0f, 1.0f, 1.0f, 1.0f
                );
            }
        });
    }

}
