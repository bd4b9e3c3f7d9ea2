/*
 * Hooks two client player methods so that equipped thematic armor can react to arm swings and
 * change underwater visibility. Both hooks return early, leaving vanilla behavior untouched, when
 * ThematicHelper finds no armor or no armor stack. On a swing, the server is told through
 * C2SSwingPacket before SwingHandCallback listeners may cancel the vanilla swing; for visibility,
 * a listener result of exactly 0 means no change.
 */
package bond.thematic.api.mixin.core.client;

import bond.thematic.api.callbacks.SwingHandCallback;
import bond.thematic.api.callbacks.UnderwaterVisibilityCallback;
import bond.thematic.api.network.packet.C2SSwingPacket;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_742;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_746.class)
public abstract class ClientPlayerEntityMixin {
    @Inject(method = "swingHand", at = @At("HEAD"), cancellable = true)
    public void thematic$onSwing(class_1268 hand, CallbackInfo ci) {
        // The player comes from the client singleton's field rather than from this instance, so
        // every check below runs on that object.
        class_742 player = class_310.method_1551().field_1724;

        ThematicArmor thematicArmor = ThematicHelper.getArmor(player);
        class_1799 thematicStack = ThematicHelper.getArmorStack(player);

        if (thematicArmor == null || thematicStack == null)
            return;
        // When method_6128 is true the vanilla swing is cancelled, but the packet and the callback
        // below still run.
        if (player.method_6128()) {
            ci.cancel();
        }
        Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SSwingPacket(hand));
        // A true result from the event invoker cancels the vanilla swing; false lets it proceed
        // after the packet has already been sent.
        if (SwingHandCallback.EVENT.invoker().interact(thematicArmor, thematicStack, player, hand)) {
            ci.cancel();
            return;
        }
    }

    @Inject(method = "getUnderwaterVisibility", at = @At("HEAD"), cancellable = true)
    public void thematic$getUnderwaterVisibility(CallbackInfoReturnable<Float> cir) {
        class_742 player = (class_742) (Object) this;
        ThematicArmor thematicArmor = ThematicHelper.getArmor(player);
        if (thematicArmor == null)
            return;
        float eventChangedValue = UnderwaterVisibilityCallback.EVENT.invoker().interact(thematicArmor, player);
        // Because 0 is the no-change sentinel, listeners cannot force a visibility of 0.0; any
        // other value, negatives included, replaces the vanilla result.
        if (eventChangedValue != 0)
            cir.setReturnValue(eventChangedValue);
    }
}
