package bond.thematic.api.abilities.press;

import bond.thematic.api.registries.armors.ability.DefaultOptions;

/**
 * Stretched limbs strike everything in a wide ring around the player.
 */
public class AbilityElasticOnslaught extends AbilityTailSweep {
    public AbilityElasticOnslaught(String abilityId) {
        super(abilityId, AbilityType.PRESS);
    }

    @Override
    public DefaultOptions getDefaultData() {
        // This is the base sweep with twice the range (8 against 4), a longer cooldown and one
        // less damage.
        return new DefaultOptions.Builder().cooldown(16).range(8).damage(5).build();
    }
}
