package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

/**
 * Canary's detective vision: while toggled on, GlowMixin outlines every other entity within 128 blocks.
 */
public class AbilityCanaryDetectiveWork extends ThematicAbility {
    /**
     * Only an id and type; the outline rests on the toggled state alone.
     */
    public AbilityCanaryDetectiveWork(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
