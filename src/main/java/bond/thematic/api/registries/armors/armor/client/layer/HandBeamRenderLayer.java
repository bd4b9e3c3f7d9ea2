package bond.thematic.api.registries.armors.armor.client.layer;

import bond.thematic.api.abilities.corp.PowerBeam;
import bond.thematic.api.abilities.projectile.particle.AbilityHandBeam;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.AzureHelper;
import bond.thematic.api.util.ThematicHelper;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Optional;

import net.minecraft.class_1657;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.util.RenderUtils;

/**
 * Render layer for hand beam effects.
 * Handles rendering of energy beams coming from the player's arm.
 *
 * @param <T> the geoanimatable type for this renderer
 */
public class HandBeamRenderLayer<T extends GeoAnimatable> extends BaseThematicRenderLayer<T> {

    /** Default model for beam effects */
    private static final String DEFAULT_MODEL = "geo/armor/willpower_beam.geo.json";

    /** Default texture for beam effects */
    private static final String DEFAULT_TEXTURE = "textures/armor/willpower_beam.png";

    /** The bone name for the right arm */
    private static final String RIGHT_ARM_BONE = "armorRightArm";

    /** The bone name for the beam element */
    private static final String BEAM_BONE = "beam";

    /** Vertical offset for beam rendering */
    private static final float VERTICAL_OFFSET = 0.5f;

    /**
     * Constructor for the hand beam render layer.
     *
     * @param renderer The parent ThematicArmorRenderer
     * @param abilityID The ability identifier
     */
    public HandBeamRenderLayer(@NotNull GeoRenderer<T> renderer, @NotNull String abilityID) {
        // The base constructor casts the renderer to ThematicArmorRenderer, and renderHandBeam
        // relies on that reference to find the player.
        super(renderer, abilityID);
    }

    /**
     * Renders the hand beam for a specific bone.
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

        // Validate all parameters
        if (animatable == null || bone == null || renderLayer == null ||
            bufferSource == null || buffer == null) {
            return;
        }

        // The inherited rendering runs for every bone. The beam is attached only to the right arm,
        // matched ignoring case.
        super.renderForBone(poseStack, animatable, bone, renderLayer,
                bufferSource, buffer, partialTick, packedLight, packedOverlay);

        // Only render for the right arm bone
        if (!RIGHT_ARM_BONE.equalsIgnoreCase(bone.getName())) {
            return;
        }

        // executeWithErrorHandling surrounds this with the stack call pair, which confines the 0.5
        // upward shift made in renderHandBeam to this call.
        executeWithErrorHandling(poseStack, renderLayer, bufferSource, () -> {
            try {
                // Culling is turned back on in finally, whether the beam drew, returned early, or
                // threw.
                renderHandBeam(animatable, poseStack, partialTick);
            } finally {
                RenderSystem.enableCull();
            }
        });
    }

    /**
     * Renders the actual hand beam effect.
     *
     * @param animatable The animatable object
     * @param poseStack The pose stack for transformation
     * @param partialTick The partial tick time
     */
    private void renderHandBeam(@Nullable T animatable, @NotNull class_4587 poseStack, float partialTick) {

        // Only class_1657 entities can show a beam; any other current entity skips it.
        if (!(armorRenderer.getCurrentEntity() instanceof class_1657)) {
            return;
        }

        class_1657 armorPlayer = (class_1657) armorRenderer.getCurrentEntity();

        if (!(animatable instanceof ThematicArmor)) {
            return;
        }

        // The beam shows while either AbilityHandBeam or PowerBeam is held down, whichever ability
        // this layer's abilityID names.
        ThematicArmor armor = (ThematicArmor) animatable;

        // Check if the player is actively using the beam ability
        if (!ThematicHelper.isHeldInstanceDown(armorPlayer, AbilityHandBeam.class) &&
            !ThematicHelper.isHeldInstanceDown(armorPlayer, PowerBeam.class)) {
            return;
        }

        // Get the ability only after confirming it should be rendered
        ThematicAbility beamAbility = armor.getAbility(abilityID);
        if (beamAbility == null) {
            return;
        }

        // Get model and texture from ability assets or use defaults
        String modelPath = DEFAULT_MODEL;
        String texturePath = DEFAULT_TEXTURE;

        if (beamAbility.assets() != null) {
            if (beamAbility.assets().texture() != null) {
                texturePath = beamAbility.assets().texture();
            }
            if (beamAbility.assets().model() != null) {
                modelPath = beamAbility.assets().model();
            }
        }

        // Load and retrieve model and bone assets
        BakedGeoModel geoModel = GeckoLibCache.getBakedModels().get(class_2960.method_43902("thematic", modelPath));

        // The model path is resolved in the "thematic" namespace directly instead of through
        // getBakedModel, so an empty path is not filtered out first.
        if (geoModel == null) {
            return;
        }

        // The model must contain a bone named "beam". Only that bone and its children are drawn.
        Optional<GeoBone> beam = geoModel.getBone(BEAM_BONE);

        if (beam.isEmpty()) {
            return;
        }

        class_310 mc = class_310.method_1551();
        if (mc == null) {
            return;
        }

        // Retrieve buffer source
        class_4597 vertexConsumerProvider = mc.method_22940().method_23001();

        // Drawing goes to the buffer source from class_310.method_1551(), not to the bufferSource
        // passed to renderForBone.
        if (vertexConsumerProvider == null) {
            return;
        }

        // Retrieve render data
        class_1921 renderLayer = createBeaconBeamLayer(texturePath);
        if (renderLayer == null) {
            return;
        }

        // Render
        poseStack.method_46416(0.0F, VERTICAL_OFFSET, 0.0F);
        // The beam is raised by VERTICAL_OFFSET (0.5) along Y relative to the current pose. It is
        // then drawn at packed light 0, no overlay, and full colour and opacity.
        AzureHelper.renderRecursively(
                poseStack,
                armor,
                beam.get(),
                renderLayer,
                vertexConsumerProvider,
                vertexConsumerProvider.getBuffer(renderLayer),
                true,
                (float) RenderUtils.getCurrentTick(),
                0,
                class_4608.field_21444,
                1.0f, 1.0f, 1.0f, 1.0f);
    }
}
