/*
 * Keeps the inherited blitz unchanged and only sets new defaults: cooldown 18, duration 2, range 4
 * and damage 5.
 */
package bond.thematic.api.abilities.press.attack;

import bond.thematic.api.abilities.press.AbilityFistFury;
import bond.thematic.api.registries.armors.ability.DefaultOptions;

/**
 * A blitz of katana cuts at the closest target.
 */
public class AbilityKatanaBlitz extends AbilityFistFury {
    public AbilityKatanaBlitz(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().cooldown(18).duration(2).range(4).damage(5).build();
    }
}
