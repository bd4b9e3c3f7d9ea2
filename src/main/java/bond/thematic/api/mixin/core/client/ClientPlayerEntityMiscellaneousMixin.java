/*
 * After each run of tickMovement, a player holding the "acrobatics" ability gets true passed to
 * method_24830 when field_5976 is set, a velocity component lies in a narrow band and a widened
 * copy of its box passes doesNotCollide.
 */
package bond.thematic.api.mixin.core.client;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import com.mojang.authlib.GameProfile;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_238;
import net.minecraft.class_638;
import net.minecraft.class_742;
import net.minecraft.class_7428;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_746.class)
public abstract class ClientPlayerEntityMiscellaneousMixin extends class_742 {
    public ClientPlayerEntityMiscellaneousMixin(class_638 world, GameProfile profile, class_7428 playerPublicKey) {
        super(world, profile);
    }

    /**
     * True only when method_8587 accepts the box for this entity and method_22345 rejects it; both
     * queries go to the world returned by method_37908.
     */
    @Unique
    private boolean doesNotCollide(class_238 box) {
        return method_37908().method_8587(this, box) && !method_37908().method_22345(box);
    }

    @Inject(method = "tickMovement", at = @At("TAIL"))
    private void thematic$acrobaticsMovement(CallbackInfo ci) {
        if (ThematicAbility.hasAbility(this, "acrobatics")) {
            // The band is open at both ends, so -0.2 and 0.01 both fail; the box grows by 0.01 on
            // the outer axes and by 0.02 minus method_49476() on the middle one.
            if (field_5976 && (method_18798().method_10214() > -0.2 && method_18798().method_10214() < 0.01 && this.doesNotCollide(method_5829().method_1009(0.01, -method_49476() + 0.02, 0.01)))) {
                method_24830(true);
            }
        }
    }
}
