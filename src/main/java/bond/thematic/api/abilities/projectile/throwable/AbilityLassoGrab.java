package bond.thematic.api.abilities.projectile.throwable;

import bond.thematic.mod.entity.living.EntityLassoProjectile;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

/**
 * Throws the lasso along the look; it catches the first entity it hurts and drags it back.
 */
public class AbilityLassoGrab extends AbilityGrenade {
    public AbilityLassoGrab(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected class_1297 thrown(class_1657 playerEntity, float damage) {
        // The lasso carries the damage option, so the catch also hurts.
        return new EntityLassoProjectile(playerEntity.method_37908(), playerEntity, damage);
    }

    @Override
    protected double speed() {
        // 1.5 blocks per tick, the same as the fireball.
        return 1.5;
    }
}
