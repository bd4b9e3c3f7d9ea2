/*
 * Throws a fletchette dart built with the ability's damage and launched along the look at 2.5
 * blocks per tick; the grenade's defaults of 100 cooldown and 8 damage still apply.
 */
package bond.thematic.api.abilities.projectile.throwable;

import bond.thematic.mod.entity.thrown.EntityFletchette;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

/**
 * Throws a fletchette dart along the look.
 */
public class AbilityFletchette extends AbilityGrenade {
    public AbilityFletchette(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected class_1297 thrown(class_1657 playerEntity, float damage) {
        return new EntityFletchette(playerEntity.method_37908(), playerEntity, damage);
    }

    @Override
    protected double speed() {
        return 2.5;
    }
}
