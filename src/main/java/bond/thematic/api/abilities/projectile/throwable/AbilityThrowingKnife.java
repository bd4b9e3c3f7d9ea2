/*
 * Throws a knife entity built with the ability's damage, launched along the look by the grenade
 * path at 2.0 blocks per tick; cooldown 100 and damage 8 stay the grenade's defaults.
 */
package bond.thematic.api.abilities.projectile.throwable;

import bond.thematic.mod.entity.thrown.EntityThrowingKnife;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

/**
 * Throws a knife along the look.
 */
public class AbilityThrowingKnife extends AbilityGrenade {
    public AbilityThrowingKnife(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected class_1297 thrown(class_1657 playerEntity, float damage) {
        return new EntityThrowingKnife(playerEntity.method_37908(), playerEntity, damage);
    }

    @Override
    protected double speed() {
        return 2.0;
    }
}
