/*
 * Recolors point-blank guns that carry a "color" tag as corps constructs, using the local player's
 * corps type. At the start of each recursive bone render, checkForColorTag clears and then
 * recomputes the shared construct fields from the stack being drawn and the player's PowerCharge
 * ability. Every later hook here reads those fields and acts only when both say a construct is
 * being drawn. For such a gun, the buffer-source redirect swaps every layer for the corps armor
 * texture, the texture lookup returns a corps construct texture, and the reticle and
 * picture-in-picture passes are cancelled. The reticle, muzzle flash, pip and hands passes keep
 * the normal buffer wrapping.
 */
package bond.thematic.api.mixin.guns;

import bond.thematic.api.abilities.corp.CorpsType;
import bond.thematic.api.abilities.corp.PowerCharge;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.ThematicHelper;

import com.vicmatskiv.pointblank.client.render.GunItemRenderer;
import com.vicmatskiv.pointblank.client.render.RenderApprover;
import com.vicmatskiv.pointblank.client.render.RenderPass;
import com.vicmatskiv.pointblank.client.render.RenderPassGeoRenderer;
import com.vicmatskiv.pointblank.client.render.RenderTypeProvider;
import com.vicmatskiv.pointblank.item.GunItem;
import com.vicmatskiv.pointblank.util.MiscUtil;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

@Mixin(value = GunItemRenderer.class, remap = false)
public abstract class GunItemRendererMixin extends GeoItemRenderer<GunItem> implements RenderPassGeoRenderer<GunItem>, RenderApprover {
    /**
     * Holds the stack being rendered, set only once checkForColorTag passes its player and stack
     * checks. It is not cleared at the start of a call, so an early return leaves the previous
     * stack in place.
     */
    @Unique
    private class_1799 currentItemStack = null;
    /**
     * True only while the last checked stack had a "color" tag. It is reset at the start of every
     * checkForColorTag call.
     */
    @Unique
    private boolean hasColorTag = false;
    /**
     * Holds the corps type of the construct being drawn, or null when there is none. Every hook
     * tests it together with hasColorTag, so both must be set before anything is changed.
     */
    @Unique
    private CorpsType currentCorpsType = null;

    @Shadow
    public abstract class_2960 getTextureLocation(GunItem animatable);

    @Shadow public abstract RenderPass getRenderPass();

    public GunItemRendererMixin(GeoModel<GunItem> model) {
        super(model);
    }

    /**
     * Runs before each bone is drawn, so the construct state follows the current stack and not an
     * earlier gun. The hooks below read whatever this method last left in the fields.
     */
    @Inject(method = "renderRecursively(Lnet/minecraft/client/util/math/MatrixStack;Lcom/vicmatskiv/pointblank/item/GunItem;Lsoftware/bernie/geckolib/cache/object/GeoBone;Lnet/minecraft/client/render/RenderLayer;Lnet/minecraft/client/render/VertexConsumerProvider;Lnet/minecraft/client/render/VertexConsumer;ZFIIFFFF)V", at = @At("HEAD"))
    private void checkForColorTag(class_4587 poseStack, GunItem animatable,
                                  GeoBone bone, class_1921 renderType, class_4597 bufferSource, class_4588 buffer, boolean isReRender,
                                  float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha,
                                  CallbackInfo ci) {

        // Clearing both fields first means that an early return below, with no client player or no
        // stack, renders a plain gun.
        this.hasColorTag = false;
        this.currentCorpsType = null;

        // getCurrentItemStack comes from GeoItemRenderer and gives the stack that this renderer is
        // drawing.
        class_1799 stack = getCurrentItemStack();
        class_310 client = class_310.method_1551();

        if (client.field_1724 == null) {
            return;
        }

        if (stack == null) {
            return;
        }


        this.currentItemStack = stack;


        // A null tag is handled like a tag without "color", so the gun stays plain.
        class_2487 nbt = MiscUtil.getTag(stack);


        // A "color" tag marks the gun as a corps construct
        if (nbt != null && nbt.method_10545("color")) {

            this.hasColorTag = true;


            CorpsType corpsType = findPlayerCorpsType(client.field_1724);
            if (corpsType != null) {

                this.currentCorpsType = corpsType;

            }
        }
    }

    /**
     * Picks the corps from the player's PowerCharge ability. It falls back to GREEN when the
     * player wears no thematic armor or when no PowerCharge instance is found. The armor is only
     * null-checked and is not used any further.
     */
    @Unique
    private CorpsType findPlayerCorpsType(class_1657 player) {
        ThematicArmor armor = ThematicHelper.getArmor(player);
        if (armor == null) {

            return CorpsType.GREEN;
        }

        ThematicAbility ability = ThematicHelper.getInstanceOf(player, PowerCharge.class);

        if (ability instanceof PowerCharge powerCharge) {
            return powerCharge.getCorpsType();
        }


        return CorpsType.GREEN;
    }


    /**
     * Redirects the wrapBufferSource call inside render. The passes listed first keep the original
     * wrapping, so reticles, muzzle flashes, pip views and hands look the same on construct guns.
     */
    @Redirect(
            method = "render",
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/vicmatskiv/pointblank/client/render/RenderTypeProvider;wrapBufferSource(Lnet/minecraft/client/render/VertexConsumerProvider;)Lnet/minecraft/client/render/VertexConsumerProvider;"
            )
    )
    private class_4597 useBeaconRenderLayer(RenderTypeProvider instance, class_4597 source) {
        if (RenderPass.current() == RenderPass.RETICLE ||
                RenderPass.current() == RenderPass.MUZZLE_FLASH ||
                RenderPass.current() == RenderPass.PIP ||
                RenderPass.current() == RenderPass.PIP_MASK ||
                RenderPass.current() == RenderPass.PIP_OVERLAY ||
                RenderPass.current() == RenderPass.MUZZLE_FLASH ||
                RenderPass.current() == RenderPass.HANDS) {
            return instance.wrapBufferSource(source);
        }


        // Construct guns draw every layer with the corps armor texture
        if (hasColorTag  && currentCorpsType != null) {

            String texturePath = "textures/armor/" + currentCorpsType.getPrefix() + ".png";
            // Every requested layer is swapped for one beacon-beam layer using the corps armor
            // texture, so the gun's own layers are ignored. For example, the prefix "willpower"
            // gives thematic:textures/armor/willpower.png.
            return renderLayer -> source.getBuffer(class_1921.method_23592(new class_2960("thematic", texturePath), true));
        }

        // Ordinary guns, and construct guns whose corps type was not resolved, keep the gun's own
        // buffer wrapping.
        return instance.wrapBufferSource(source);
    }

    /**
     * When the gun is not a construct, the callback leaves cir untouched and the gun's own texture
     * is used.
     */
    @Inject(at = @At("HEAD"), method = "getTextureLocation(Lcom/vicmatskiv/pointblank/item/GunItem;)Lnet/minecraft/util/Identifier;", cancellable = true)
    public void getTextureLocation(GunItem animatable, CallbackInfoReturnable<class_2960> cir) {

        // Runs at HEAD and cancels, so a construct gun never reaches the original texture lookup.
        // The prefix "willpower" gives thematic:textures/item/willpower_construct.png.
        if (hasColorTag  && currentCorpsType != null) {

            cir.setReturnValue(new class_2960("thematic", "textures/item/" + currentCorpsType.getPrefix() + "_construct.png"));
        }
    }

    /**
     * Cancelling at HEAD skips the whole reticle draw for a construct gun, while ordinary guns
     * fall through to the original method. The three pip hooks below use the same two-field test.
     */
    @Inject(at = @At("HEAD"), method = "renderReticleWithParallax", cancellable = true)
    public void onReticleRender(class_4587 poseStack,
                                GeoBone bone,
                                class_4588 buffer,
                                int packedLight,
                                float red,
                                float green,
                                float blue,
                                double aimingProgress,
                                float maxAngularOffsetCos,
                                CallbackInfo ci) {
        if (hasColorTag  && currentCorpsType != null) ci.cancel();

    }

    /**
     * Skips the pip mask for construct guns, which matches the redirect above that leaves the
     * PIP_MASK pass on its normal wrapping.
     */
    @Inject(at = @At("HEAD"), method = "renderPipMask", cancellable = true)
    public void onPipMaskRender(class_4587 poseStack,
                                GeoBone bone,
                                class_4588 buffer,
                                int packedLight,
                                float red,
                                float green,
                                float blue,
                                double aimingProgress,
                                CallbackInfo ci) {
        if (hasColorTag  && currentCorpsType != null) ci.cancel();

    }
    /**
     * Skips the pip overlay for construct guns, whatever the parallax flag is.
     */
    @Inject(at = @At("HEAD"), method = "renderPipOverlay", cancellable = true)
    public void onPipOverlayRender(class_4587 poseStack,
                                   GeoBone bone,
                                   class_4588 buffer,
                                   int packedLight,
                                   float red,
                                   float green,
                                   float blue,
                                   double aimingProgress,
                                   boolean isParallaxEnabled,
                                   CallbackInfo ci) {
        if (hasColorTag  && currentCorpsType != null) ci.cancel();

    }
    /**
     * Skips the pip view itself, the last of the cancelled passes, under the same test.
     */
    @Inject(at = @At("HEAD"), method = "renderPip", cancellable = true)
    public void onRenderPip(class_4587 poseStack,
                            GeoBone bone,
                            class_4588 buffer,
                            int packedLight,
                            float red,
                            float green,
                            float blue,
                            double aimingProgress,
                            CallbackInfo ci) {
        if (hasColorTag  && currentCorpsType != null) ci.cancel();

    }


}
