/*
 * While the toggle is active, each server-side hit by the holder on a living target applies bleed
 * for the ability's duration, at amplifier 1.
 */
package bond.thematic.api.abilities.equip;

import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1309;

/**
 * While the claws are out, every melee hit makes the target bleed.
 */
public class AbilityToggleClaw extends ThematicAbility {
    public AbilityToggleClaw(String abilityId) {
        super(abilityId, AbilityType.TOGGLE);
    }

    @Override
    public void serverEvents() {
        HitEntityCallback.EVENT.register((attacker, target, source, amount) -> {
            if (target instanceof class_1309 living && isActive(attacker, getId()) && !attacker.method_37908().field_9236)
                living.method_6092(new class_1293(ThematicStatusEffects.BLEED, duration(attacker), 1));
            // The listener returns false in every case, whether or not bleed was applied.
            return false;
        });
    }
}
