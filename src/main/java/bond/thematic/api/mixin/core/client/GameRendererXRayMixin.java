/*
 * While the local player has an armor stack and AbilityXRay reports "x_ray" active, the value
 * returned from getFov is replaced by one recomputed in fovStatus and multiplied by
 * 0.6000000238418579. fovStatus rebuilds the field of view from the options, the camera and the
 * shadowed field_3999 and field_4019, so the vanilla result that reached the RETURN point is
 * discarded rather than scaled.
 */
package bond.thematic.api.mixin.core.client;

import bond.thematic.api.abilities.passive.status.AbilityXRay;
import bond.thematic.api.util.ThematicHelper;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_5636;
import net.minecraft.class_746;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public abstract class GameRendererXRayMixin {
    /**
     * Both shadowed floats go with tickDelta to method_16439 to form the multiplier applied when
     * changingFov is true.
     */
    @Shadow
    private float field_3999;

    @Shadow
    private float field_4019;

    @Inject(method = "getFov", at = @At("RETURN"), cancellable = true)
    private void thematic_x_ray$getFov(class_4184 camera, float tickDelta, boolean changingFov, CallbackInfoReturnable<Double> cir) {
        class_746 playerEntity = class_310.method_1551().field_1724;

        if (playerEntity != null) {
            class_1799 itemStack = ThematicHelper.getArmorStack(class_310.method_1551().field_1724);
            if (itemStack != null) {
                if (AbilityXRay.isActive(playerEntity, "x_ray")) {
                    double fov = fovStatus(camera, tickDelta, changingFov);
                    // The constant is 0.6 as stored in a float, widened to double.
                    cir.setReturnValue(fov * 0.6000000238418579);
                }
            }
        }
    }

    @Unique
    private double fovStatus(class_4184 camera, float tickDelta, boolean changingFov) {

        // Without changingFov the base stays at 70.0 and neither the option value nor the
        // multiplier is used.
        double fov = 70.0;
        if (changingFov) {
            fov = class_310.method_1551().field_1690.method_41808().method_41753().intValue();
            fov *= class_3532.method_16439(tickDelta, this.field_3999, this.field_4019);
        }

        if (camera.method_19331() instanceof class_1309 && ((class_1309)camera.method_19331()).method_29504()) {
            // g is capped at 20, so at g = 20 the divisor is (1 - 500/520) * 2 + 1, about 1.077,
            // and at g = 0 it is exactly 1.
            float g = Math.min(((class_1309)camera.method_19331()).field_6213 + tickDelta, 20.0F);
            fov /= (1.0F - 500.0F / (g + 500.0F)) * 2.0F + 1.0F;
        }

        class_5636 cameraSubmersionType = camera.method_19334();
        // For these two submersion types the result of method_16436 on the option value, 1.0 and
        // 0.8571428656578064 scales the fov.
        if (cameraSubmersionType == class_5636.field_27885 || cameraSubmersionType == class_5636.field_27886) {
            fov *= class_3532.method_16436(class_310.method_1551().field_1690.method_42454().method_41753(), 1.0,0.8571428656578064);
        }

        return fov;
    }
}
