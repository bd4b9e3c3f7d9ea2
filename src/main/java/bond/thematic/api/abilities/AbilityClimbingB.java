package bond.thematic.api.abilities;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

/**
 * Registered as "climbingb"; the id names no behaviour of its own, so the ability is only its entry.
 */
public class AbilityClimbingB extends ThematicAbility {
    /**
     * Only the passive type is passed, and no tick or press handling is overridden.
     */
    public AbilityClimbingB(String abilityId) {
        super(abilityId, AbilityType.PASSIVE);
    }
}
