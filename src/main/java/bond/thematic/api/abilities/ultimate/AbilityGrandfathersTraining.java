package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.registries.effect.ThematicStatusEffects;

/**
 * Grandfather's training: invisible and strong; the name tag is hidden while active (PlayerEntityRendererMixin).
 */
public class AbilityGrandfathersTraining extends AbilityStatusEffect {
    public AbilityGrandfathersTraining(String abilityId, AbilityType type) {
        // Both effects share one duration and the configured amplifier, so invisibility gets the
        // amplifier too.
        super(abilityId, type, ThematicStatusEffects.field_5905, ThematicStatusEffects.field_5910);
    }
}
