package bond.thematic.api.registries.armors.armor.client.layer;

import bond.thematic.api.abilities.corp.CorpsType;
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
 * Render layer for corps shield effects.
 *
 * @param <T> the geoanimatable type for this renderer
 */
public class CorpShieldRenderLayer<T extends GeoAnimatable> extends BaseThematicRenderLayer<T> {

    /** Default shield model */
    private static final String DEFAULT_MODEL = "geo/item/water_dome.geo.json";

    /** The bone name for the armor body */
    private static final String ARMOR_BODY = "armorBody";

    /** The corps type, used for the default texture prefix */
    private final CorpsType corpsType;

    /**
     * Constructor for corps shield render layer.
     *
     * @param renderer The parent ThematicArmorRenderer
     * @param abilityId The ability identifier
     * @param corpsType The corps type
     */
    public CorpShieldRenderLayer(
            @NotNull GeoRenderer<T> renderer,
            @NotNull String abilityId,
            @NotNull CorpsType corpsType) {
        // corpsType only supplies the default texture name, and ability assets can override it.
        super(renderer, abilityId);
        this.corpsType = corpsType;
    }

    /**
     * Renders the corps shield for a specific bone.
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

        // Any missing argument skips both the inherited rendering and the shield.
        if (animatable == null || bone == null || renderLayer == null ||
            bufferSource == null || buffer == null) {
            return;
        }

        // The inherited rendering runs for every bone, and the shield is then drawn only in the
        // armorBody pass. The name match here is case-sensitive.
        super.renderForBone(poseStack, animatable, bone, renderLayer,
                bufferSource, buffer, partialTick, packedLight, packedOverlay);

        // Only render for the armor body bone
        if (!ARMOR_BODY.equals(bone.getName())) {
            return;
        }

        class_1309 livingEntity = getCurrentLivingEntity();
        if (livingEntity == null) {
            return;
        }

        ThematicArmor armor = getArmor(livingEntity);
        if (armor == null) {
            return;
        }

        // The armor must carry this ability and it must also be active. Owning the ability alone
        // draws nothing.
        ThematicAbility shieldAbility = getAbility(armor);
        if (shieldAbility == null) {
            return;
        }

        // Don't render if the effect isn't active
        if (!ThematicAbility.isActive(livingEntity, abilityID)) {
            return;
        }

        // Get model and texture paths from ability assets
        String modelPath = DEFAULT_MODEL;
        // The default texture is built from the corps prefix, so a prefix "p" gives
        // "textures/armor/p_beam.png". Texture and model are overridden independently, so an
        // ability may supply one and keep the other default.
        String texturePath = "textures/armor/" + corpsType.getPrefix() + "_beam.png";

        if (shieldAbility.assets() != null) {
            if (shieldAbility.assets().texture() != null) {
                texturePath = shieldAbility.assets().texture();
            }
            if (shieldAbility.assets().model() != null) {
                modelPath = shieldAbility.assets().model();
            }
        }

        // Get the shield model
        BakedGeoModel geoModel = getBakedModel(modelPath);
        if (geoModel == null) {
            return;
        }

        // Get the armorBody bone in the shield model
        Optional<GeoBone> bodyBone = getBone(geoModel, ARMOR_BODY);
        // The shield model must itself contain a bone named armorBody. Only that bone and its
        // children are drawn.
        if (bodyBone.isEmpty()) {
            return;
        }

        // Create render layer for beacon beam with the shield texture
        class_1921 beamRenderLayer = createBeaconBeamLayer(texturePath);
        if (beamRenderLayer == null) {
            return;
        }

        // Render the shield model recursively
        executeWithErrorHandling(poseStack, renderLayer, bufferSource, () -> {
            // Geometry is drawn only for SingletonGeoAnimatable armor, at packed light 0 and full
            // opacity. Other animatables get the stack call pair but no geometry.
            GeoBone beamBone = bodyBone.get();
            if (animatable instanceof SingletonGeoAnimatable) {
                renderBoneRecursively(
                        poseStack, animatable, beamBone, beamRenderLayer,
                        bufferSource, partialTick, 0, DEFAULT_ALPHA
                );
            }
        });
    }
}
