package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.registries.effect.ThematicStatusEffects;

/**
 * Berserker: strength and speed (amplifier) for the duration.
 */
public class AbilityBerserker extends AbilityStatusEffect {
    public AbilityBerserker(String abilityId, AbilityType type) {
        // Both effects take the same duration and amplifier, from AbilityStatusEffect.apply.
        super(abilityId, type, ThematicStatusEffects.field_5910, ThematicStatusEffects.field_5904);
    }
}
