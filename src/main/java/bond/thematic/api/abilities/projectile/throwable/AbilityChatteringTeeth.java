package bond.thematic.api.abilities.projectile.throwable;

import bond.thematic.mod.entity.thrown.EntityTeeth;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

/**
 * Sets a set of chattering teeth off along the look; they go off where they land.
 */
public class AbilityChatteringTeeth extends AbilityGrenade {
    public AbilityChatteringTeeth(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected class_1297 thrown(class_1657 playerEntity, float damage) {
        // The grenade's damage of 8 is handed on unless the options change it.
        return new EntityTeeth(playerEntity.method_37908(), playerEntity, damage);
    }

    @Override
    protected double speed() {
        // 0.6 blocks per tick, the slowest throw here, below the grenade's 1.0.
        return 0.6;
    }
}
