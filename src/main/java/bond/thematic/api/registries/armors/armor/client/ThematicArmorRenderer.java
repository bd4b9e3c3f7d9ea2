/*
 * Renders ThematicArmor through GeckoLib's armor renderer and adds the mod's own behaviour at each
 * render step. At construction it attaches a cape/glider layer, a trail layer and any layer that a
 * registered base ability supplies. prepForRender, applyBoneVisibilityBySlot,
 * applyBaseTransformations, actuallyRender and method_2828 each run the base step, then fire a
 * matching static callback event once an entity and stack are set. Those later steps read the
 * current entity, stack, slot and model fields that prepForRender stores in the base renderer, so
 * prepForRender has to run first. Ability state shows or hides bones and poses the right arm. The
 * SHOCK, INVADED and field_5905 effects change the render type, the alpha from getTransparency, or
 * draw jittered copies.
 */
package bond.thematic.api.registries.armors.armor.client;

import bond.thematic.api.abilities.corp.PowerBeam;
import bond.thematic.api.abilities.equip.AbilityEquipItemCustom;
import bond.thematic.api.abilities.equip.AbilityToggleBone;
import bond.thematic.api.abilities.press.AbilityFlamethrower;
import bond.thematic.api.abilities.projectile.particle.AbilityHandBeam;
import bond.thematic.api.callbacks.ThematicActuallyRenderCallback;
import bond.thematic.api.callbacks.ThematicBoneVisibilityCallback;
import bond.thematic.api.callbacks.ThematicPrepRenderCallback;
import bond.thematic.api.callbacks.ThematicRenderCallback;
import bond.thematic.api.callbacks.ThematicTransformCallback;
import bond.thematic.api.registries.armors.ability.AbilityRegistry;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.layer.CapeAndGliderRenderLayer;
import bond.thematic.api.registries.armors.armor.client.layer.TrailRenderLayer;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.StatUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;

import java.util.Optional;
import java.util.Random;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4618;
import net.minecraft.class_572;
import net.minecraft.class_746;
import net.minecraft.class_7833;
import net.minecraft.class_918;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class ThematicArmorRenderer extends GeoArmorRenderer<ThematicArmor> {
    
    /**
     * Appended to the armor id under TEXTURE_BASE_PATH; for an id "foo" the shiny texture is
     * thematic:textures/armor/foo_shiny.png.
     */
    private static final String SHINY_SUFFIX = "_shiny.png";
    private static final String TEXTURE_BASE_PATH = "textures/armor/";
    private static final float DEFAULT_OPACITY = 1.0F;
    /**
     * Together with MAX_INVISIBILITY this is the output range handed to StatUtils.scale, with 1 to
     * 10 as the input range; getTransparency subtracts the scaled value from 1 to get the alpha.
     */
    private static final float MIN_INVISIBILITY = 0.8F;
    private static final float MAX_INVISIBILITY = 0.999F;
    
    /**
     * The model is built from the same id as the renderer, so texture and geometry lookups share
     * it; layers are attached afterwards, once the model exists.
     */
    public ThematicArmorRenderer(@NotNull class_2960 armor) {
        super(new ThematicArmorModel(armor));
        initRenderLayers();
    }
    
    /**
     * Initialize all render layers for the armor model.
     */
    private void initRenderLayers() {
        // Layers are added in order: cape/glider, trail, then ability layers in the order of
        // AbilityRegistry.baseAbilities.
        addRenderLayer(new CapeAndGliderRenderLayer<>(this));
        addRenderLayer(new TrailRenderLayer<>(this));
        
        // Add ability-specific render layers
        for (ThematicAbility ability : AbilityRegistry.baseAbilities) {
            // Null registry entries are skipped, and an ability whose abilityRenderLayer returns
            // null adds no layer.
            if (ability == null) continue;
            
            GeoRenderLayer<ThematicArmor> abilityRenderLayer = ability.abilityRenderLayer(this);
            if (abilityRenderLayer != null) {
                addRenderLayer(abilityRenderLayer);
            }
        }
    }

    /**
     * Gets the texture for the armor, handling shiny variants.
     */
    @Override
    public @NotNull class_2960 getTextureLocation(@Nullable ThematicArmor animatable) {
        if (animatable == null) {
            return super.getTextureLocation(null);
        }
        
        String armorId = animatable.getArmorId();
        if (armorId == null || armorId.isEmpty()) {
            return super.getTextureLocation(animatable);
        }
        
        // Check for shiny variant
        if (currentStack != null && ThematicArmor.isShiny(currentStack)) {
            return class_2960.method_43902("thematic", TEXTURE_BASE_PATH + armorId + SHINY_SUFFIX);
        }
        
        return super.getTextureLocation(animatable);
    }

    /**
     * Apply first person transformation.
     */
    public void applyFirstPersonTransformation(@Nullable class_572<?> baseModel) {
        if (baseModel == null) return;
        super.applyBaseTransformations(baseModel);
    }

    /**
     * Apply base transformations including callbacks.
     */
    @Override
    public void applyBaseTransformations(@Nullable class_572<?> baseModel) {
        if (baseModel == null) return;
        
        // The base pose copy runs first so that the callback and the ability arm rotations applied
        // afterwards override it.
        super.applyBaseTransformations(baseModel);
        
        class_1297 currentEntity = this.getCurrentEntity();
        class_1799 currentStack = this.getCurrentStack();
        
        if (currentEntity != null && currentStack != null && 
                ThematicTransformCallback.THEMATIC_TRANSFORM_CALLBACK != null) {
            ThematicTransformCallback.THEMATIC_TRANSFORM_CALLBACK.invoker().applyBaseTransformations(
                this, currentEntity, currentStack, this.currentSlot, baseModel, this
            );
        }
        
        // Runs even when the callback was skipped because the entity or stack was missing.
        applyAbilityTransformations();
    }

    /**
     * Apply transformations for active abilities.
     */
    private void applyAbilityTransformations() {
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1724 == null) return;
        
        class_1799 mainHandStack = client.field_1724.method_6118(class_1304.field_6173);
        // Continues only when the local player's main hand stack is empty; holding any item leaves
        // the arm as the base pose set it.
        if (!mainHandStack.method_7960()) return;
        
        class_1657 playerEntity = client.field_1724;
        
        // Hand beam transformation
        if (ThematicHelper.isHeldInstanceDown(playerEntity, AbilityHandBeam.class)) {
            if (this.rightArm != null && this.head != null) {
                float headRotationX = this.head.getRotX();
                float headRotationY = this.head.getRotY();
                float headRotationZ = this.head.getRotZ();
                this.rightArm.updateRotation(headRotationX + 90, headRotationY, headRotationZ);
            }
        }
        
        // Power beam transformation
        if (ThematicHelper.isHeldInstanceDown(playerEntity, PowerBeam.class)) {
            if (this.rightArm != null && this.head != null) {
                float headRotationX = this.head.getRotX();
                float headRotationY = this.head.getRotY();
                float headRotationZ = this.head.getRotZ();
                this.rightArm.updateRotation(headRotationX + 90, headRotationY, headRotationZ);
            }
        }
        
        // Flamethrower transformation
        if (ThematicHelper.isHeldInstanceDown(playerEntity, AbilityFlamethrower.class)) {
            if (this.rightArm != null && this.head != null) {
                float headRotationX = this.head.getRotX();
                float headRotationY = this.head.getRotY();
                float headRotationZ = this.head.getRotZ();
                this.rightArm.updateRotation(headRotationX + 90, headRotationY, headRotationZ);
            }
        }
    }

    /**
     * Apply bone visibility based on equipment slot.
     */
    @Override
    protected void applyBoneVisibilityBySlot(@Nullable class_1304 currentSlot) {
        // A null slot returns before both the callback and the visibility rules.
        if (currentSlot == null) return;
        
        class_1297 currentEntity = this.getCurrentEntity();
        class_1799 currentStack = this.getCurrentStack();
        
        if (currentEntity != null && currentStack != null && 
                ThematicBoneVisibilityCallback.APPLY_BONE_VISIBILITY_BY_SLOT != null) {
            ThematicBoneVisibilityCallback.APPLY_BONE_VISIBILITY_BY_SLOT.invoker()
                .applyArmorVisibilityBySlot(this, currentEntity, currentStack, currentSlot);
        }
        
        this.method_2805(false);
        // Runs after the callback and after the model's method_2805(false) call; for slots other
        // than chest these rules make nothing visible.
        applySlotVisibilityRules(currentEntity, currentSlot);
    }
    
    /**
     * Apply visibility rules based on equipment slot.
     */
    private void applySlotVisibilityRules(class_1297 currentEntity, class_1304 currentSlot) {
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1724 == null) return;
        
        class_746 player = client.field_1724;
        
        // Skip if glow is active but player can't see entity
        if (currentEntity instanceof class_1657 playerEntity &&
                ThematicAbility.isActive(playerEntity, "glow") &&
                !player.method_6057(currentEntity)) {
            return;
        }
        
        // Special case: chest slot always makes basic bones visible
        if (currentSlot == class_1304.field_6174) {
            makeAllBasicBonesVisible();
        }
    }
    
    /**
     * Helper method to make all basic bones visible.
     */
    private void makeAllBasicBonesVisible() {
        if (this.head != null) this.setBoneVisible(this.head, true);
        if (this.body != null) this.setBoneVisible(this.body, true);
        if (this.rightArm != null) this.setBoneVisible(this.rightArm, true);
        if (this.leftArm != null) this.setBoneVisible(this.leftArm, true);
        if (this.rightLeg != null) this.setBoneVisible(this.rightLeg, true);
        if (this.leftLeg != null) this.setBoneVisible(this.leftLeg, true);
        if (this.rightBoot != null) this.setBoneVisible(this.rightBoot, true);
        if (this.leftBoot != null) this.setBoneVisible(this.leftBoot, true);
    }

    /**
     * Pre-render setup for the armor.
     */
    @Override
    public void preRender(@NotNull class_4587 poseStack, @Nullable ThematicArmor animatable,
                         @Nullable BakedGeoModel model, @Nullable class_4597 bufferSource,
                         @Nullable class_4588 buffer, boolean isReRender, float partialTick,
                         int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Nothing is drawn when the model or armor is null. The alpha passed in is replaced by
        // getTransparency, so the callers' alpha never reaches the base.
        if (model == null || animatable == null) return;
        
        alpha = getTransparency();
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender,
                       partialTick, packedLight, packedOverlay, red, green, blue, alpha);
        
        // Skip vanity bones for players
        if (getCurrentEntity() instanceof class_1657) {
            return;
        }
        
        hideVanityBones(model);
    }
    
    /**
     * Hide vanity bones if they exist.
     */
    private void hideVanityBones(BakedGeoModel model) {
        // Bone names come from ThematicArmorItemRenderer.VANITY_BONES. Names the model lacks are
        // ignored, because getBone returns an empty Optional.
        if (ThematicArmorItemRenderer.VANITY_BONES == null) return;
        
        for (String vanity : ThematicArmorItemRenderer.VANITY_BONES) {
            if (vanity == null || vanity.isEmpty()) continue;
            
            model.getBone(vanity).ifPresent(geoBone -> geoBone.setHidden(true));
        }
    }

    /**
     * Prepare armor for rendering based on entity and ability state.
     */
    @Override
    public void prepForRender(@Nullable class_1297 entity, @Nullable class_1799 stack,
                             @Nullable class_1304 slot, @Nullable class_572<?> baseModel) {
        // When the entity, stack or slot is missing, nulls are passed so the base's current
        // entity, stack, slot and model fields are set to null rather than left over from an
        // earlier call.
        if (entity == null || stack == null || slot == null) {
            super.prepForRender(null, null, null, null);
            return;
        }
        
        super.prepForRender(entity, stack, slot, baseModel);
        
        if (this.getCurrentEntity() != null && this.getCurrentStack() != null &&
            ThematicPrepRenderCallback.PREP_RENDER_CALLBACK_EVENT != null) {
            ThematicPrepRenderCallback.PREP_RENDER_CALLBACK_EVENT.invoker()
                .prepForRender(this, entity, stack, slot, baseModel);
        }
        
        // Glider and ability handling runs only for players and only once the animatable field has
        // been set.
        if (!(entity instanceof class_1657 livingEntity) || animatable == null) return;
        
        // Handle glider visibility
        Optional<GeoBone> gliderBone = model.getBone("glider");
        if (gliderBone.isPresent()) {
            boolean isFallFlying = livingEntity.method_6128();
            gliderBone.get().setHidden(!isFallFlying);
        }
        
        // Process abilities
        ThematicArmor armor = ThematicHelper.getArmor(livingEntity);
        class_1799 itemStack = ThematicHelper.getArmorStack(livingEntity);
        if (itemStack == null || armor == null || armor.getAbilities() == null) return;
        
        for (ThematicAbility ability : armor.getAbilities()) {
            if (ability == null) continue;
            processAbilityBones(livingEntity, ability);
        }
    }
    
    /**
     * Process ability bones for visibility.
     */
    private void processAbilityBones(@NotNull class_1309 livingEntity, @NotNull ThematicAbility ability) {
        if (ability instanceof AbilityToggleBone abilityToggleBone) {
            try {
                boolean isActive = AbilityToggleBone.isActive(livingEntity, abilityToggleBone.getId());
                String[] activeBones = abilityToggleBone.getActiveBones();
                String[] disabledBones = abilityToggleBone.getDisabledBones();
                
                if (activeBones != null && disabledBones != null) {
                    toggleBones(isActive, activeBones, disabledBones);
                }
            } catch (RuntimeException ignored) {}
        } else if (ability instanceof AbilityEquipItemCustom abilityEquipItem) {
            // A null or empty bone list skips the activity lookup entirely.
            String[] geoBones = abilityEquipItem.getGeoBone();
            if (geoBones == null || geoBones.length == 0) return;
            
            try {
                boolean isActive = ThematicAbility.isActive(livingEntity, abilityEquipItem.getId());
                
                for (String bone : geoBones) {
                    if (bone == null || bone.isEmpty()) continue;
                    
                    // Equip-item bones are hidden while the ability is active and shown while it
                    // is inactive.
                    model.getBone(bone).ifPresent(equipBone -> equipBone.setHidden(isActive));
                }
            } catch (RuntimeException ignored) {}
        }
    }

    /**
     * Toggle bone visibility based on active state.
     */
    public void toggleBones(boolean isActive, @Nullable String[] activeBones, @Nullable String[] disabledBones) {
        if (model == null || activeBones == null || disabledBones == null) return;
        
        // Set active bones visibility
        for (String activeBoneName : activeBones) {
            if (activeBoneName == null || activeBoneName.isEmpty()) continue;
            
            model.getBone(activeBoneName).ifPresent(bone -> bone.setHidden(isActive));
        }
        
        // Set disabled bones visibility (inverse of active)
        for (String inactiveBoneName : disabledBones) {
            if (inactiveBoneName == null || inactiveBoneName.isEmpty()) continue;
            
            model.getBone(inactiveBoneName).ifPresent(bone -> bone.setHidden(!isActive));
        }
    }

    /**
     * Actually render the armor model.
     */
    @Override
    public void actuallyRender(@NotNull class_4587 poseStack, @Nullable ThematicArmor animatable,
                              @Nullable BakedGeoModel model, @Nullable class_1921 renderType,
                              @Nullable class_4597 bufferSource, @Nullable class_4588 buffer,
                              boolean isReRender, float partialTick, int packedLight, int packedOverlay,
                              float red, float green, float blue, float alpha) {
        // If any of these arguments is null, neither the model nor the callback is drawn.
        if (animatable == null || model == null || renderType == null || 
            bufferSource == null || buffer == null) return;
        
        // Scale the model
        float playerSize = ThematicHelper.getPlayerSize(this.currentStack);
        poseStack.method_22905(scaleWidth * playerSize, scaleHeight * playerSize, scaleWidth * playerSize);
        
        class_310 client = class_310.method_1551();
        if (client == null) return;
        
        // Render with invaded effect if needed
        if (client.field_1724 != null && client.field_1724 != getCurrentEntity() &&
            client.field_1724.method_6059(ThematicStatusEffects.INVADED)) {
            renderInvadedEffect(poseStack, animatable, model, renderType, bufferSource,
                               buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue);
        } else {
            super.actuallyRender(poseStack, animatable, model, renderType, bufferSource,
                               buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, getTransparency());
        }
        
        // Fires after either branch, with alpha recomputed from getTransparency rather than the
        // alpha passed in.
        if (this.getCurrentEntity() != null && this.getCurrentStack() != null &&
            ThematicActuallyRenderCallback.ACTUALLY_RENDER_CALLBACK_EVENT != null) {
            ThematicActuallyRenderCallback.ACTUALLY_RENDER_CALLBACK_EVENT.invoker()
                .actuallyRender(this, getCurrentEntity(), getCurrentStack(), poseStack, animatable,
                               model, renderType, bufferSource, buffer, isReRender, partialTick,
                               packedLight, packedOverlay, red, green, blue, getTransparency());
        }
    }
    
    /**
     * Render invaded effect (randomly rotated and shifted copies of the model).
     */
    private void renderInvadedEffect(@NotNull class_4587 poseStack, @NotNull ThematicArmor animatable,
                                    @NotNull BakedGeoModel model, @NotNull class_1921 renderType,
                                    @NotNull class_4597 bufferSource, @NotNull class_4588 buffer,
                                    boolean isReRender, float partialTick, int packedLight, int packedOverlay,
                                    float red, float green, float blue) {
        Random random = Thematic.random;
        
        // Render multiple distorted versions
        for (int i = 0; i < 3; i++) {
            poseStack.method_22903();
            
            // Apply random rotation
            if (random.nextBoolean()) {
                poseStack.method_22907(class_7833.field_40716.rotation((float) Math.random()));
            } else {
                poseStack.method_22907(class_7833.field_40715.rotation((float) Math.random()));
            }
            
            // Apply random position offset
            poseStack.method_22904(Math.random() * 2 - 1, Math.random() * 0.015, Math.random() * 2 - 1);
            
            // Render the distorted model
            super.actuallyRender(poseStack, animatable, model, renderType, bufferSource,
                               buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, getTransparency());
            
            poseStack.method_22909();
        }
    }

    /**
     * Default render method for armor.
     */
    @Override
    public void method_2828(@NotNull class_4587 poseStack, @Nullable class_4588 buffer,
                         int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (buffer == null || animatable == null) return;
        
        class_310 mc = class_310.method_1551();
        if (mc == null) return;
        
        class_4597 bufferSource = mc.method_22940().method_23000();
        if (bufferSource == null) return;
        
        // Use outline buffer source if entity is in outline mode
        if (currentEntity != null && mc.method_27022(currentEntity)) {
            class_4618 outlineBufferSource = mc.method_22940().method_23003();
            if (outlineBufferSource != null) {
                bufferSource = outlineBufferSource;
            }
        }
        
        float partialTick = mc.method_1488();
        
        // getRenderType can already have turned the type into a shock type; the check below adds a
        // second, separate roll.
        class_1921 renderType = getRenderType(animatable, getTextureLocation(animatable),
                                              bufferSource, partialTick);
        
        // Handle shock effect
        if (renderType != null && getCurrentEntity() instanceof class_1657 livingEntity &&
            livingEntity.method_6059(ThematicStatusEffects.SHOCK) && 
            Thematic.random.nextInt(9) == 1) {
            renderType = class_1921.method_23018(
                getTextureLocation(animatable), 45.0F, 45.0F);
        }
        
        if (renderType != null) {
            // A new buffer is taken only when a render type was chosen; on a null type the
            // caller's buffer is used as it is.
            buffer = class_918.method_27952(bufferSource, renderType, false, false);
        }
        
        try {
            // Failures are logged with just the exception message, so the render callback below
            // still fires.
            defaultRender(poseStack, animatable, bufferSource, null, buffer, 0, partialTick, packedLight);
        } catch (Exception e) {
            Thematic.LOGGER.error("Error rendering armor: {}", e.getLocalizedMessage());
        }
        
        if (this.getCurrentEntity() != null && this.getCurrentStack() != null &&
            ThematicRenderCallback.RENDER_CALLBACK_EVENT != null) {
            ThematicRenderCallback.RENDER_CALLBACK_EVENT.invoker()
                .render(this, getCurrentEntity(), getCurrentStack(), poseStack, buffer,
                       packedLight, packedOverlay, red, green, blue, getTransparency());
        }
    }

    /**
     * Get the render type for the armor, handling special effects.
     */
    @Override
    public @Nullable class_1921 getRenderType(@Nullable ThematicArmor animatable, @Nullable class_2960 texture,
                                              @Nullable class_4597 bufferSource, float partialTick) {
        if (animatable == null || texture == null) return null;
        
        // Handle shock effect on entities
        if (getCurrentEntity() instanceof class_1309 livingEntity) {
            if (livingEntity.method_6059(ThematicStatusEffects.SHOCK)) {
                if (Thematic.random.nextInt(20) > 17) {
                    return class_1921.method_23593();
                }
            }
            
            // Handle invisibility
            if (livingEntity.method_6059(ThematicStatusEffects.field_5905)) {
                return class_1921.method_24294(texture, true);
            }
        }
        
        // Handle unknown armor pieces
        if (currentStack != null && animatable.isUnknown(currentStack)) {
            return class_1921.method_34571();
        }
        
        return super.getRenderType(animatable, texture, bufferSource, partialTick);
    }

    /**
     * Get the transparency for the current entity.
     */
    public float getTransparency() {
        return getTransparency(getCurrentEntity());
    }
    
    /**
     * Get transparency for an entity based on effects like invisibility.
     */
    public static float getTransparency(class_1297 entity) {
        if (!(entity instanceof class_1309 livingEntity)) {
            return DEFAULT_OPACITY;
        }
        
        if (!livingEntity.method_6059(ThematicStatusEffects.field_5905)) {
            return DEFAULT_OPACITY;
        }
        
        // Fully transparent while not moving horizontally
        if (livingEntity.method_18798().field_1352 == 0 && 
            livingEntity.method_18798().field_1350 == 0) {
            return 0;
        }
        
        int amplifier = livingEntity.method_6112(ThematicStatusEffects.field_5905).method_5578();
        return (float) (1d - StatUtils.scale(amplifier, 1, 10, MIN_INVISIBILITY, MAX_INVISIBILITY));
    }

    /**
     * Fire pre-render event.
     */
    @Override
    public boolean firePreRenderEvent(@NotNull class_4587 poseStack, @Nullable BakedGeoModel model,
                                      @Nullable class_4597 bufferSource, float partialTick, int packedLight) {
        if (model != null && bufferSource != null) {
            return super.firePreRenderEvent(poseStack, model, bufferSource, partialTick, packedLight);
        }
        return false;
    }
}
