package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.abilities.projectile.throwable.AbilityGrenade;
import bond.thematic.mod.entity.thrown.FireTornadoEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

/**
 * Sends a tornado of fire slowly along the look, burning and lifting what it passes.
 */
public class AbilityFireTornado extends AbilityGrenade {
    public AbilityFireTornado(String abilityId) {
        super(abilityId, AbilityType.PRESS);
    }

    /**
     * Only the entity changes, built with the damage. Aiming and spawning stay with
     * AbilityGrenade.
     */
    @Override
    protected class_1297 thrown(class_1657 playerEntity, float damage) {
        return new FireTornadoEntity(playerEntity.method_37908(), playerEntity, damage);
    }

    /**
     * A low fixed speed of 0.4 keeps the tornado moving slowly along its path.
     */
    @Override
    protected double speed() {
        return 0.4;
    }
}
