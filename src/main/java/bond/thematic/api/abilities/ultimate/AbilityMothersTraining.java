package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.registries.effect.ThematicStatusEffects;

/**
 * Mother's training: invisible and fast; the name tag is hidden while active (PlayerEntityRendererMixin).
 */
public class AbilityMothersTraining extends AbilityStatusEffect {
    public AbilityMothersTraining(String abilityId, AbilityType type) {
        // Invisibility and speed take the same configured duration and amplifier.
        super(abilityId, type, ThematicStatusEffects.field_5905, ThematicStatusEffects.field_5904);
    }
}
