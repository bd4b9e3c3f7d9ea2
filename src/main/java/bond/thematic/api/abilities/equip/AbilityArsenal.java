package bond.thematic.api.abilities.equip;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

/**
 * The id names a set of weapons without saying which, so the toggle only carries its state.
 */
public class AbilityArsenal extends ThematicAbility {
    /**
     * The type comes from the caller, so one class serves any type.
     */
    public AbilityArsenal(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
