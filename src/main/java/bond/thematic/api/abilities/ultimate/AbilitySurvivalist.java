package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.registries.effect.ThematicStatusEffects;

/**
 * Survivalist: regeneration and night vision for the duration.
 */
public class AbilitySurvivalist extends AbilityStatusEffect {
    public AbilitySurvivalist(String abilityId, AbilityType type) {
        // Both effects share one duration and the configured amplifier.
        super(abilityId, type, ThematicStatusEffects.field_5924, ThematicStatusEffects.field_5925);
    }
}
