package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

/**
 * Wall standing for acrobatic suits; ClientPlayerEntityMiscellaneousMixin does the movement for
 * holders of this ability.
 */
public class AbilityAcrobatics extends ThematicAbility {
    /**
     * No tick or event here. Holding the ability is the whole check.
     */
    public AbilityAcrobatics(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
