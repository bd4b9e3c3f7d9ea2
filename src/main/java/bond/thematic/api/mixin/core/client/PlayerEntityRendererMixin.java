/*
 * Changes how players are drawn on the client through three hooks on class_1007. The whole render
 * call is replaced by the same two steps run inside a try/catch, so one failing player does not
 * stop the frame. First-person arm drawing goes to PalladiumCompat whenever the item in slot
 * class_1304.field_6174 is a ThematicArmor. Name labels are hidden by distance and by certain
 * active abilities, with each part gated by Thematic.config.
 */
package bond.thematic.api.mixin.core.client;

import bond.thematic.api.compat.PalladiumCompat;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1007;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_630;
import net.minecraft.class_742;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(value = EnvType.CLIENT)
@Mixin(class_1007.class)
public abstract class PlayerEntityRendererMixin extends class_922<class_742, class_591<class_742>> {

    /**
     * Needed only so the class compiles as a subclass of class_922; Mixin does not add it to the
     * target.
     */
    protected PlayerEntityRendererMixin(class_5617.class_5618 ctx, class_591<class_742> model, float shadowRadius) {
        super(ctx, model, shadowRadius);
    }


    @Shadow protected abstract void method_4218(class_742 abstractClientPlayerEntity);

    @Inject(at = @At("HEAD"), cancellable = true,
            method = "render(Lnet/minecraft/client/network/AbstractClientPlayerEntity;FFLnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;I)V")
    public void safeRender(class_742 abstractClientPlayerEntity, float yaw, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light, CallbackInfo ci) {
        // Cancelling at HEAD means the target's own render body never runs; only method_4218 and
        // the class_922 version of method_4054, called below, take its place.
        ci.cancel();
        // Any exception from either call is logged and that player is skipped for this frame, so
        // rendering carries on instead of failing; the stack is popped back to its entry here.
        class_4587.class_4665 entry = matrixStack.method_23760();
        try {
            this.method_4218(abstractClientPlayerEntity);
            super.method_4054(abstractClientPlayerEntity, yaw, tickDelta, matrixStack, vertexConsumerProvider, light);
        } catch (Exception e) {
            Thematic.LOGGER.error(e.getMessage(), e);
            while (matrixStack.method_23760() != entry) matrixStack.method_22909();
        }
    }


    @Inject(method = "renderArm", at = @At(value = "HEAD"), cancellable = true)
    public void thematic$renderGeckoArms(class_4587 matrices, class_4597 vertexConsumers, int light, class_742 player, class_630 arm, class_630 sleeve, CallbackInfo ci) {

        class_1799 stack = player.method_6118(class_1304.field_6174);

        class_1007 playerRenderer = (class_1007)(Object)this;

        if (stack.method_7909() instanceof ThematicArmor) {

            // An identity check against the model's field_3401 part decides which side
            // PalladiumCompat draws.
            boolean rightArm = arm == playerRenderer.method_4038().field_3401;

            class_591<class_742> playerEntityModel = this.method_4038();

            this.method_4218(player);

            // These resets, the method_17087 call with all-zero inputs and the zeroed field_3654
            // on arm and sleeve all happen before the hand-off, so PalladiumCompat reads a neutral
            // pose.
            playerEntityModel.field_3447 = 0.0f;
            playerEntityModel.field_3400 = false;
            playerEntityModel.field_3396 = 0.0f;
            playerEntityModel.method_17087(player, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);

            arm.field_3654 = 0.0f;
            sleeve.field_3654 = 0.0f;

            // Vanilla arm drawing is skipped only for ThematicArmor; any other item falls through
            // to the normal renderArm.
            ci.cancel();

            PalladiumCompat.renderFirstPersonPalladiumCompat(player, stack, matrices, vertexConsumers, light, arm, rightArm);
        }
    }

    @Inject(method = "renderLabelIfPresent(Lnet/minecraft/entity/Entity;Lnet/minecraft/text/Text;Lnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;I)V", at = @At(value = "HEAD"), cancellable = true)
    public void thematic$customLabels(class_1297 entity, class_2561 text, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
        // With this option off, labels are never touched here.
        if (!Thematic.config.hideNameTagsIfFar())
            return;

        class_310 client = class_310.method_1551();

        // A missing client, local player, entity or text leaves the label as it is. So does a
        // label whose method_5476 string equals the local player's own.
        if (client == null || client.field_1724 == null || entity == null || entity.method_5476() == null || entity.method_5476().getString().equals(client.field_1724.method_5476().getString()))
            return;

        // When hiding is limited to suited entities, a living entity with no armor keeps its
        // label; entities that are not class_1309 skip this test.
        if (Thematic.config.onlyHideNameTagsWithSuits() && entity instanceof class_1309 livingEntity && ThematicHelper.getArmor(livingEntity) == null)
            return;

        // The label is hidden beyond nameTagDistance unless method_5781 is non-null and
        // method_5722 is true for the entity. With a setting of 32, an entity at 40 is hidden
        // under those conditions.
        if (client.field_1724.method_5739(entity) > Thematic.config.nameTagDistance() && (client.field_1724.method_5781() == null || !client.field_1724.method_5722(entity)))
            ci.cancel();

        // This is checked even after the cancel above. A player with the class_1294.field_5905
        // effect, or with any of the five listed abilities active, loses the label at any
        // distance.
        if (entity instanceof class_1657 playerEntity) {
            if (playerEntity.method_6059(class_1294.field_5905) || ThematicAbility.isActive(playerEntity, "invisibility") || ThematicAbility.isActive(playerEntity, "shadow_veil") || ThematicAbility.isActive(playerEntity, "mothers_training") || ThematicAbility.isActive(playerEntity, "grandfathers_training") || ThematicAbility.isActive(playerEntity, "stealth")) {
                ci.cancel();
            }
        }
    }

    @Inject(at = @At("HEAD"), method = "renderLeftArm")
    public void onRenderLeftArm(class_4587 matrices, class_4597 vertexConsumers, int light, class_742 player, CallbackInfo ci){

    }
}
