package bond.thematic.api.abilities.press;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

/**
 * The id names a journal without saying what pressing it does, so the ability is only its id.
 */
public class AbilityJournal extends ThematicAbility {
    /**
     * Only the id and type are set here; a press runs just the inherited behaviour.
     */
    public AbilityJournal(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
