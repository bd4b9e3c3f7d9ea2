/*
 * Single-target press from AbilityCripple whose affect replaces the cripple with STUN. It deals no
 * damage, and the parent handles target choice and cooldown.
 */
package bond.thematic.api.abilities.press;

import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

/**
 * Strikes the target's pressure points, stunning it.
 */
public class AbilityPressurePoints extends AbilityCripple {
    public AbilityPressurePoints(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected void affect(class_1657 playerEntity, class_1309 target) {
        // STUN at amplifier 1 for the ability's duration.
        target.method_6092(new class_1293(ThematicStatusEffects.STUN, duration(playerEntity), 1));
    }
}
