package bond.thematic.api.mixin.core;

import bond.thematic.api.callbacks.FallCallback;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Fires FallCallback when a living entity lands: the game has no Fabric event for landing.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityFallMixin {
    /**
     * Runs at HEAD on every call, before any fall damage is applied; the callback gets no handle
     * to the result, so it cannot cancel or change it.
     */
    @Inject(method = "handleFallDamage", at = @At("HEAD"))
    public void thematic$onFall(float fallDistance, float damageMultiplier, class_1282 damageSource, CallbackInfoReturnable<Boolean> cir) {
        FallCallback.EVENT.invoker().interact((class_1309) (Object) this);
    }
}
