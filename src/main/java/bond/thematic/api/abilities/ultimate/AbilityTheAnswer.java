package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

/**
 * The answer: its id says nothing that can be decided, so it is its id.
 */
public class AbilityTheAnswer extends ThematicAbility {
    public AbilityTheAnswer(String abilityId) {
        // Only the id is set; there is no type, effect or behaviour of its own.
        super(abilityId);
    }
}
