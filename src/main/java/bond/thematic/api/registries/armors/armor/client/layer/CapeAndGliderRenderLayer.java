package bond.thematic.api.registries.armors.armor.client.layer;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.data.cape.Cape;
import bond.thematic.mod.Thematic;

import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * Render layer for capes and gliders on armor.
 * Handles rendering of capes or gliders based on player state and abilities.
 *
 * @param <T> the geoanimatable type for this renderer
 */
public class CapeAndGliderRenderLayer<T extends GeoAnimatable> extends GeoRenderLayer<T> {

    /** Reference to the armor renderer */
    private final ThematicArmorRenderer armorRenderer;

    /** The bone name for the armor body */
    private static final String ARMOR_BODY = "armorBody";

    /**
     * Constructor for the cape and glider render layer.
     *
     * @param renderer The parent ThematicArmorRenderer
     */
    public CapeAndGliderRenderLayer(@NotNull GeoRenderer<T> renderer) {
        super(renderer);
        // The cast requires a ThematicArmorRenderer. This class keeps its own reference because it
        // extends GeoRenderLayer directly, not BaseThematicRenderLayer.
        this.armorRenderer = (ThematicArmorRenderer) renderer;
    }

    /**
     * Renders the cape or glider for a specific bone.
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

        // A missing argument or current entity also skips the inherited renderForBone call, not
        // just the cape.
        if (animatable == null || bone == null || renderLayer == null ||
            bufferSource == null || buffer == null || armorRenderer == null ||
            armorRenderer.getCurrentEntity() == null) {
            return;
        }

        // The inherited rendering runs for every bone before the body filter, so only the cape or
        // glider is limited to armorBody.
        super.renderForBone(poseStack, animatable, bone, renderLayer,
                bufferSource, buffer, partialTick, packedLight, packedOverlay);

        // Only render for the armor body bone
        if (!ARMOR_BODY.equalsIgnoreCase(bone.getName())) {
            return;
        }

        // The bone match above ignores case, so "ArmorBody" also qualifies. Entities that are not
        // class_1309 get neither a cape nor a glider.
        if (!(armorRenderer.getCurrentEntity() instanceof class_1309)) {
            return;
        }

        class_1309 livingEntity = (class_1309) armorRenderer.getCurrentEntity();

        // Don't render if toggle_brood is active
        if (ThematicAbility.isActive(livingEntity, "toggle_brood")) {
            return;
        }

        // The cape and glider come from the animatable itself, not from looking up the entity's
        // armor as the BaseThematicRenderLayer layers do.
        if (!(animatable instanceof ThematicArmor)) {
            return;
        }

        ThematicArmor thematicArmor = (ThematicArmor) animatable;

        // Render glider if fall flying and glider ability is present
        if (livingEntity.method_6128() && ThematicAbility.hasAbility(livingEntity, "gliding")) {
            // A gliding entity whose armor has no glider draws nothing and does not fall back to
            // the cape. The cape shows whenever either condition fails.
            renderGlider(poseStack, bufferSource, livingEntity, thematicArmor, renderLayer, partialTick, packedLight);
        } else {
            // Render cape otherwise
            renderCape(poseStack, bufferSource, livingEntity, thematicArmor, renderLayer, partialTick, packedLight);
        }
    }

    /**
     * Renders the equipped glider.
     *
     * @param poseStack The pose stack
     * @param bufferSource The buffer source
     * @param livingEntity The living entity
     * @param thematicArmor The armor instance
     * @param renderLayer The render layer
     * @param partialTick The partial tick
     * @param packedLight The packed light
     */
    private void renderGlider(
            @NotNull class_4587 poseStack,
            @NotNull class_4597 bufferSource,
            @NotNull class_1309 livingEntity,
            @NotNull ThematicArmor thematicArmor,
            @NotNull class_1921 renderLayer,
            float partialTick,
            int packedLight) {

        Cape glider = thematicArmor.getGlider();

        if (glider == null) {
            return; // Glider not found, render nothing
        }

        // method_22903 is paired with method_22909 in finally, so a throwing glider cannot leave
        // the stack unbalanced for later layers.
        poseStack.method_22903();
        try {
            glider.render(poseStack, bufferSource, livingEntity, armorRenderer, partialTick, packedLight);
        } catch (Exception e) {
            // The error is logged with its message only and not rethrown, so the rest of the armor
            // still renders this frame.
            Thematic.LOGGER.error("Error rendering glider: {}", e.getMessage());
        } finally {
            poseStack.method_22909();
            // Runs after method_22909 on every path, requesting the armor's render layer again
            // once the glider has drawn.
            bufferSource.getBuffer(renderLayer); // flush
        }
    }

    /**
     * Renders the equipped cape.
     *
     * @param poseStack The pose stack
     * @param bufferSource The buffer source
     * @param livingEntity The living entity
     * @param thematicArmor The armor instance
     * @param renderLayer The render layer
     * @param partialTick The partial tick
     * @param packedLight The packed light
     */
    private void renderCape(
            @NotNull class_4587 poseStack,
            @NotNull class_4597 bufferSource,
            @NotNull class_1309 livingEntity,
            @NotNull ThematicArmor thematicArmor,
            @NotNull class_1921 renderLayer,
            float partialTick,
            int packedLight) {

        Cape cape = thematicArmor.getCape();

        if (cape == null) {
            return; // No cape equipped, render nothing
        }

        // Same structure as renderGlider: the stack call pair and the trailing getBuffer run even
        // if the cape's render throws.
        poseStack.method_22903();
        try {
            cape.render(poseStack, bufferSource, livingEntity, armorRenderer, partialTick, packedLight);
        } catch (Exception e) {
            Thematic.LOGGER.error("Error rendering cape: {}", e.getMessage());
        } finally {
            poseStack.method_22909();
            bufferSource.getBuffer(renderLayer); // flush
        }
    }
}
