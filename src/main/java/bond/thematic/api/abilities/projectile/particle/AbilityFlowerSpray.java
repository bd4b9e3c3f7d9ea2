/*
 * Replaces the held stream's default coloured dust with a spray entity carrying the ability's
 * damage; the inherited speed of 0.8 blocks per tick and the defaults of range 10 and damage 1
 * still apply.
 */
package bond.thematic.api.abilities.projectile.particle;

import bond.thematic.api.abilities.projectile.throwable.ParticleSpray;
import bond.thematic.mod.entity.living.EntityParticleSpray;

import net.minecraft.class_1657;

/**
 * While held, sprays pollen along the look that poisons what it passes.
 */
public class AbilityFlowerSpray extends ParticleSpray {
    public AbilityFlowerSpray(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected void spray(class_1657 playerEntity) {
        stream(playerEntity, new EntityParticleSpray(playerEntity.method_37908(), playerEntity, (float) damage(playerEntity)));
    }
}
