package bond.thematic.api.mixin.core;

import bond.thematic.api.event.EventBus;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_4050;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Fires the pose change listeners of EventBus when a player's pose changes: the game has no
 * Fabric event for it.
 */
@Mixin(class_1297.class)
public abstract class EntityPoseMixin {
    @Shadow
    public abstract class_4050 method_18376();

    /**
     * Runs at HEAD, before the new pose is stored, so method_18376 still returns the old pose for
     * the event.
     */
    @Inject(method = "setPose", at = @At("HEAD"))
    public void thematic$onSetPose(class_4050 pose, CallbackInfo ci) {
        // Only players fire the event, and setting the pose they already have fires nothing.
        if ((Object) this instanceof class_1657 player && method_18376() != pose) {
            EventBus.firePoseChangeEvent(player, method_18376(), pose);
        }
    }
}
