/*
 * Each held server tick, the inherited spray step builds a dragon-beam entity carrying the
 * ability's damage and streams it along the look at 4.0 blocks per tick, against the spray's
 * default 0.8.
 */
package bond.thematic.api.abilities.projectile.particle;

import bond.thematic.api.abilities.projectile.throwable.ParticleSpray;
import bond.thematic.mod.entity.living.EntityDragonBeam;

import net.minecraft.class_1657;

/**
 * While held, a dragon's beam shoots along the look through what it passes.
 */
public class AbilityDragonBeam extends ParticleSpray {
    public AbilityDragonBeam(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected void spray(class_1657 playerEntity) {
        stream(playerEntity, new EntityDragonBeam(playerEntity.method_37908(), playerEntity, (float) damage(playerEntity)));
    }

    @Override
    protected double speed() {
        return 4.0;
    }
}
