/*
 * Makes GeckoLib's armor layer use a player's captured shape-shift armor as the chestplate. At the
 * end of preRender, it checks in turn that the entity is a player, that the ShapeShiftComponent
 * reports isCaptured, that the captured stack is not empty, and that its item is a ThematicArmor.
 * Only when all four checks pass is chestplateStack overwritten. Non-player entities and any
 * failed check leave the field as preRender set it.
 */
package bond.thematic.api.mixin.core.client;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.ShapeShiftComponent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;
import software.bernie.geckolib.renderer.layer.ItemArmorGeoLayer;

@Environment(EnvType.CLIENT)
@Mixin(ItemArmorGeoLayer.class)
public abstract class ItemArmorGeoLayerMixin<T extends class_1309 & GeoAnimatable> extends GeoRenderLayer<T> {


    @Shadow protected class_1799 chestplateStack;

    public ItemArmorGeoLayerMixin(GeoRenderer<T> entityRendererIn) {
        super(entityRendererIn);
    }

    @Inject(
            method = "preRender(Lnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/entity/LivingEntity;Lsoftware/bernie/geckolib/cache/object/BakedGeoModel;Lnet/minecraft/client/render/RenderLayer;Lnet/minecraft/client/render/VertexConsumerProvider;Lnet/minecraft/client/render/VertexConsumer;FII)V",
            at = @At("RETURN"),
            cancellable = true
    )
    public void preRender(class_4587 poseStack, T animatable, BakedGeoModel bakedModel, class_1921 renderType, class_4597 bufferSource, class_4588 buffer, float partialTick, int packedLight, int packedOverlay, CallbackInfo ci) {
        if(animatable instanceof class_1657 living) {
            ShapeShiftComponent shiftComp = EntityComponents.SHAPE_SHIFT.get(living);

            if (!shiftComp.isCaptured()) {
                return;
            }

            class_1799 capturedStack = shiftComp.getCapturedArmor();

            if (capturedStack.method_7960()) {
                return;
            }

            if (!(capturedStack.method_7909() instanceof ThematicArmor)) {
                return;
            }

            // Writing the field after preRender has filled it means the captured armor replaces
            // whatever the original code chose.
            this.chestplateStack = capturedStack;

            ci.cancel();
        }
    }
}
