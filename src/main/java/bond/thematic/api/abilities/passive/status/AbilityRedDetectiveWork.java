package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

/**
 * Red Hood's detective vision: while toggled on, GlowMixin outlines every other entity within 128 blocks.
 */
public class AbilityRedDetectiveWork extends ThematicAbility {
    /**
     * Only the id and type are set here; GlowMixin reads the toggle state.
     */
    public AbilityRedDetectiveWork(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
