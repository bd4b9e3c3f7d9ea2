package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.registries.effect.ThematicStatusEffects;

/**
 * Protective rage: strength and resistance (amplifier) for the duration.
 */
public class AbilityProtectiveRage extends AbilityStatusEffect {
    public AbilityProtectiveRage(String abilityId) {
        // Strength and resistance share the configured duration and amplifier.
        super(abilityId, AbilityType.PRESS, ThematicStatusEffects.field_5910, ThematicStatusEffects.field_5907);
    }
}
