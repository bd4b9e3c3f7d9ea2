package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.registries.effect.ThematicStatusEffects;

/**
 * Maximum effort: speed, haste and strength (amplifier) for the duration.
 */
public class AbilityMaximumEffort extends AbilityStatusEffect {
    public AbilityMaximumEffort(String abilityId) {
        // All three effects run at the same amplifier, which defaults to 1.
        super(abilityId, AbilityType.PRESS, ThematicStatusEffects.field_5904, ThematicStatusEffects.field_5917, ThematicStatusEffects.field_5910);
    }
}
