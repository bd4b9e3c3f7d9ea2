package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.registries.effect.ThematicStatusEffects;

/**
 * Absorbs moonlight: resistance and night vision for the duration.
 */
public class AbilityLunarAbsorption extends AbilityStatusEffect {
    public AbilityLunarAbsorption(String abilityId, AbilityType type) {
        // Both effects share one duration and the configured amplifier.
        super(abilityId, type, ThematicStatusEffects.field_5907, ThematicStatusEffects.field_5925);
    }
}
