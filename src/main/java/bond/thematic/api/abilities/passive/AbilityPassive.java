package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

/**
 * A passive entry with no behaviour of its own ("anonymous", "kryptonite_knuckles"): suits list it and
 * other code asks for it with hasAbility.
 */
public class AbilityPassive extends ThematicAbility {
    /**
     * Several ids share this class, since none of them adds behaviour.
     */
    public AbilityPassive(String abilityId) {
        super(abilityId, AbilityType.PASSIVE);
    }
}
