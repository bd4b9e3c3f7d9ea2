package bond.thematic.api.registries.armors.armor.client.layer;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.util.AzureHelper;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;

import java.util.Optional;

import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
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
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;
import software.bernie.geckolib.util.RenderUtils;

/**
 * Abstract base class for all Thematic render layers.
 * Provides common functionality for rendering GeckoLib models with abilities.
 *
 * @param <T> the animatable type
 */
public abstract class BaseThematicRenderLayer<T extends GeoAnimatable> extends GeoRenderLayer<T> {

    /** Default overlay value for rendering (no overlay) */
    protected static final int DEFAULT_OVERLAY = class_4608.field_21444;

    /** Default alpha value for full opacity */
    protected static final float DEFAULT_ALPHA = 1.0f;

    /** Reference to the armor renderer */
    protected final ThematicArmorRenderer armorRenderer;

    /** Ability identifier this layer renders */
    protected final String abilityID;

    /**
     * Constructor for base render layer.
     *
     * @param renderer The parent ThematicArmorRenderer
     * @param abilityID The ability identifier
     */
    public BaseThematicRenderLayer(@NotNull GeoRenderer<T> renderer, @NotNull String abilityID) {
        // The renderer must be a ThematicArmorRenderer. Any other GeoRenderer makes this cast
        // throw ClassCastException at construction, before any frame is drawn.
        super(renderer);
        this.armorRenderer = (ThematicArmorRenderer) renderer;
        this.abilityID = abilityID;
    }

    /**
     * Retrieves the current living entity being rendered.
     *
     * @return The living entity or null if not available
     */
    @Nullable
    protected class_1309 getCurrentLivingEntity() {
        // Returns null instead of throwing when no entity is set, so subclasses can stop with one
        // null check per frame.
        if (armorRenderer == null || armorRenderer.getCurrentEntity() == null) {
            return null;
        }

        // Any current entity that is not a class_1309 yields null, so every layer built on this
        // helper draws nothing for it.
        if (!(armorRenderer.getCurrentEntity() instanceof class_1309)) {
            return null;
        }

        return (class_1309) armorRenderer.getCurrentEntity();
    }

    /**
     * Retrieves the armor from the living entity.
     *
     * @param livingEntity The entity to get armor from
     * @return The ThematicArmor instance or null
     */
    @Nullable
    protected ThematicArmor getArmor(@Nullable class_1309 livingEntity) {
        if (livingEntity == null) {
            return null;
        }
        // A null entity stops here, so ThematicHelper.getArmor is never called with null.
        return ThematicHelper.getArmor(livingEntity);
    }

    /**
     * Retrieves the ability from the armor.
     *
     * @param armor The armor instance
     * @return The ThematicAbility or null
     */
    @Nullable
    protected ThematicAbility getAbility(@Nullable ThematicArmor armor) {
        // A null abilityID counts as "no ability", so the layer renders nothing rather than
        // failing.
        if (armor == null || abilityID == null) {
            return null;
        }
        return armor.getAbility(abilityID);
    }

    /**
     * Retrieves a baked model from the cache.
     *
     * @param modelPath The path to the model
     * @return The BakedGeoModel or null
     */
    @Nullable
    protected BakedGeoModel getBakedModel(@Nullable String modelPath) {
        if (modelPath == null || modelPath.isEmpty()) {
            return null;
        }
        // Paths always resolve in the "thematic" namespace: "geo/item/water_dome.geo.json" looks
        // up thematic:geo/item/water_dome.geo.json. A path that is absent from the GeckoLib cache
        // returns null.
        return GeckoLibCache.getBakedModels().get(class_2960.method_43902("thematic", modelPath));
    }

    /**
     * Retrieves a specific bone from a baked model.
     *
     * @param model The baked model
     * @param boneName The name of the bone to retrieve
     * @return An Optional containing the GeoBone or empty
     */
    @NotNull
    protected Optional<GeoBone> getBone(@Nullable BakedGeoModel model, @Nullable String boneName) {
        // Null and empty names are rejected first, so callers always get an Optional and never
        // null.
        if (model == null || boneName == null || boneName.isEmpty()) {
            return Optional.empty();
        }
        return model.getBone(boneName);
    }

    /**
     * Creates a render type for beacon beam effects with the given texture.
     *
     * @param texturePath The path to the texture
     * @return A render type for beacon beam rendering or null
     */
    @Nullable
    protected class_1921 createBeaconBeamLayer(@Nullable String texturePath) {
        if (texturePath == null || texturePath.isEmpty()) {
            return null;
        }
        // Beam textures also resolve under the "thematic" namespace, so callers pass only the path
        // part.
        return class_1921.method_23592(class_2960.method_43902("thematic", texturePath), true);
    }

    /**
     * Creates a translucent render layer for general rendering.
     *
     * @param texturePath The path to the texture
     * @return A render type for translucent rendering or null
     */
    @Nullable
    protected class_1921 createTranslucentLayer(@Nullable String texturePath) {
        if (texturePath == null || texturePath.isEmpty()) {
            return null;
        }
        return class_1921.method_23580(class_2960.method_43902("thematic", texturePath));
    }

    /**
     * Safely executes a rendering operation with error handling.
     *
     * @param poseStack The pose stack
     * @param renderLayer The render layer
     * @param bufferSource The buffer source
     * @param renderOperation The rendering operation
     */
    protected void executeWithErrorHandling(
            @NotNull class_4587 poseStack,
            @Nullable class_1921 renderLayer,
            @Nullable class_4597 bufferSource,
            @NotNull Runnable renderOperation) {

        // method_22903 here is paired with method_22909 in the finally block. Any pose change made
        // by renderOperation, such as a translation, stays inside this call even if it throws.
        poseStack.method_22903();
        try {
            renderOperation.run();
        } catch (Exception e) {
            // Exceptions are logged and swallowed, so one failing effect skips itself for this
            // frame without stopping the armor's other layers. Only the localized message is
            // logged, not the stack trace.
            Thematic.LOGGER.error("Error in render layer: {}", e.getLocalizedMessage());
        } finally {
            // Ensure buffer is flushed
            if (bufferSource != null && renderLayer != null) {
                // Runs on every path, including after an exception, and always before
                // method_22909. It is skipped when either the buffer source or the layer is null.
                bufferSource.getBuffer(renderLayer);
            }
            poseStack.method_22909();
        }
    }

    /**
     * Renders a bone recursively with the specified parameters.
     *
     * @param poseStack The pose stack
     * @param animatable The animatable object
     * @param bone The bone to render
     * @param renderLayer The render layer
     * @param bufferSource The buffer source
     * @param partialTick The partial tick
     * @param packedLight The packed light
     * @param alpha The alpha value
     */
    protected void renderBoneRecursively(
            @NotNull class_4587 poseStack,
            @Nullable T animatable,
            @Nullable GeoBone bone,
            @Nullable class_1921 renderLayer,
            @Nullable class_4597 bufferSource,
            float partialTick,
            int packedLight,
            float alpha) {

        // Any missing argument silently skips the bone, and nothing is logged.
        if (animatable == null || bone == null || renderLayer == null || bufferSource == null) {
            return;
        }

        // The consumer comes from the given render layer, so the bone is drawn with that layer's
        // texture and not into the caller's buffer.
        class_4588 vertexConsumer = bufferSource.getBuffer(renderLayer);
        if (vertexConsumer == null) {
            return;
        }

        try {
            // Overlay is fixed at no-overlay and the colour multipliers at 1.0, so only alpha
            // varies. For example, 0.5 gives a half-transparent bone at full colour.
            AzureHelper.renderRecursively(
                    poseStack,
                    animatable,
                    bone,
                    renderLayer,
                    bufferSource,
                    vertexConsumer,
                    true,
                    (float) RenderUtils.getCurrentTick(),
                    packedLight,
                    DEFAULT_OVERLAY,
                    1.0F, 1.0F, 1.0F, alpha
            );
        } catch (Exception e) {
            // Failures inside one bone are contained here, so an enclosing
            // executeWithErrorHandling never sees them.
            Thematic.LOGGER.error("Error rendering bone: {}", e.getLocalizedMessage());
        }
    }

}
