package bond.thematic.api.abilities.press;

import bond.thematic.api.registries.armors.ability.DefaultOptions;

/**
 * A flurry of staff blows, with the staff's longer reach.
 */
public class AbilityStaffFury extends AbilityFistFury {
    public AbilityStaffFury(String abilityId) {
        super(abilityId);
    }

    @Override
    public DefaultOptions getDefaultData() {
        // This is the same flurry with range 5 against 3, and 4 damage per blow against 3.
        return new DefaultOptions.Builder().cooldown(15).duration(2).range(5).damage(4).build();
    }
}
