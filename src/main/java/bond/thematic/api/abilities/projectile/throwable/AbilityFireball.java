/*
 * Throws a particle projectile in place of the grenade, built with the ability's damage and
 * launched along the look at 1.5 blocks per tick.
 */
package bond.thematic.api.abilities.projectile.throwable;

import bond.thematic.mod.entity.thrown.ProjectileParticleEntity;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2398;

/**
 * Throws a ball of flame along the look that damages what it hits.
 */
public class AbilityFireball extends AbilityGrenade {
    public AbilityFireball(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected class_1297 thrown(class_1657 playerEntity, float damage) {
        return new ProjectileParticleEntity(playerEntity.method_37908(), playerEntity, class_2398.field_11240, 0, damage, 60, List.of());
    }

    @Override
    protected double speed() {
        // 1.5 is half again the base grenade's 1.0.
        return 1.5;
    }
}
