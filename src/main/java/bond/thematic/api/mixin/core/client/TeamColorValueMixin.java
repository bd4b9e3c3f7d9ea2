/*
 * Overrides the value returned by getTeamColorValue for every class_1309 instance on the client,
 * based on the local player's state rather than on the entity's own. When the local player wears
 * Thematic armor, an active glow ability supplies its configured color; otherwise a non-null
 * TeamColorCallback result is used.
 */
package bond.thematic.api.mixin.core.client;

import bond.thematic.api.callbacks.TeamColorCallback;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.ThematicHelper;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_742;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(value = EnvType.CLIENT)
@Mixin(class_1297.class)
public abstract class TeamColorValueMixin {

	@Shadow public abstract double method_23321();
	@Shadow public abstract double method_23318();
	@Shadow public abstract double method_23317();
	@Shadow public abstract class_1937 method_37908();
	@Shadow public abstract class_238 method_5829();

	@Shadow public abstract void method_5651(class_2487 nbt);

	@Inject(method = "getTeamColorValue", at = @At(value = "RETURN"), cancellable = true)
	public void thematic$injectChangeColorValue(CallbackInfoReturnable<Integer> cir) {
		class_1297 livingEntity = (class_1297)(Object)this;

		// Entities that are not class_1309 keep the vanilla color.
		if (!(livingEntity instanceof class_1309))
			return;

		class_742 clientPlayerEntity = class_310.method_1551().field_1724;

		ThematicArmor armor = ThematicHelper.getArmor(clientPlayerEntity);
		class_1799 armorStack = ThematicHelper.getArmorStack(clientPlayerEntity);

		if (clientPlayerEntity != null && armor != null && armorStack != null) {
			// Glow takes precedence, so the callback is not consulted while glow is active.
			if (ThematicAbility.isActive(clientPlayerEntity, "glow")) {
				ThematicAbility glowAbility = armor.getAbility("glow");

				// The color comes from the options of the glow ability on the armor the local
				// player is wearing.
				cir.setReturnValue(glowAbility.options().color());
			}else{
				Integer value = TeamColorCallback.EVENT.invoker().interact(clientPlayerEntity);

				// A null from the callback leaves the vanilla return value unchanged.
				if (value != null)
					cir.setReturnValue(value);
			}
		}
	}
}
