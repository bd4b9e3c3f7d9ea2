/*
 * The same charge as AbilityShoulderCharge with only the defaults changed: cooldown 16, duration 2
 * and damage 9, against 10, 1 and 6.
 */
package bond.thematic.api.abilities.press.utility.movement;

import bond.thematic.api.registries.armors.ability.DefaultOptions;

/**
 * A longer, harder charge into battle.
 */
public class AbilityBattleCharge extends AbilityShoulderCharge {
    public AbilityBattleCharge(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().cooldown(16).duration(2).damage(9).build();
    }
}
