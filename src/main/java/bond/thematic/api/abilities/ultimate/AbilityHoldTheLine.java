package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.registries.effect.ThematicStatusEffects;

/**
 * Holds the line: resistance, and slowness, for the duration.
 */
public class AbilityHoldTheLine extends AbilityStatusEffect {
    public AbilityHoldTheLine(String abilityId) {
        // Slowness rises with the configured amplifier, just as resistance does.
        super(abilityId, AbilityType.PRESS, ThematicStatusEffects.field_5907, ThematicStatusEffects.field_5909);
    }
}
