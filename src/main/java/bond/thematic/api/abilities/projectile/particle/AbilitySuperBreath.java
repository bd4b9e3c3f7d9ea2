package bond.thematic.api.abilities.projectile.particle;

import bond.thematic.api.abilities.projectile.throwable.ParticleSpray;
import bond.thematic.mod.entity.living.EntityShootingParticle;

import net.minecraft.class_1657;

/**
 * While held, blows a gust along the look that carries off what it passes.
 */
public class AbilitySuperBreath extends ParticleSpray {
    public AbilitySuperBreath(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected void spray(class_1657 playerEntity) {
        // One gust per held tick, at the default 0.8 blocks per tick. The damage option is read
        // each time.
        stream(playerEntity, new EntityShootingParticle(playerEntity.method_37908(), playerEntity, (float) damage(playerEntity)));
    }
}
