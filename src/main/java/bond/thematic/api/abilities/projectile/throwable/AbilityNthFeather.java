/*
 * Throws an Nth-feather entity built with the ability's damage; the grenade path launches it along
 * the look at 2.0 blocks per tick, twice the base grenade's speed.
 */
package bond.thematic.api.abilities.projectile.throwable;

import bond.thematic.mod.entity.thrown.EntityNthFeather;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

/**
 * Throws an Nth-metal feather along the look.
 */
public class AbilityNthFeather extends AbilityGrenade {
    public AbilityNthFeather(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected class_1297 thrown(class_1657 playerEntity, float damage) {
        return new EntityNthFeather(playerEntity.method_37908(), playerEntity, damage);
    }

    @Override
    protected double speed() {
        return 2.0;
    }
}
