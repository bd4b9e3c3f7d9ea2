package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.registries.effect.ThematicStatusEffects;

/**
 * Veils the player: invisible, name tag hidden while active (PlayerEntityRendererMixin reads it).
 */
public class AbilityShadowVeil extends AbilityStatusEffect {
    public AbilityShadowVeil(String abilityId, AbilityType type) {
        // One effect only, applied by the shared press for the configured duration.
        super(abilityId, type, ThematicStatusEffects.field_5905);
    }
}
