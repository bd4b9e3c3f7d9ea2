package bond.thematic.mod.entity.thrown;

import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.entity.ThematicThrowableEntity;
import bond.thematic.mod.entity.ThematicEntities;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_3965;

/**
 * An invisible shot drawn only by its particle trail: it flies without gravity for its life,
 * damages what it hits and applies its ability effects there. The spread is the caller's aim
 * divergence.
 */
public class ProjectileParticleEntity extends ThematicThrowableEntity {
    private class_2394 particle;
    /**
     * Empty by default, so both effect loops run over nothing when the entity is built from type
     * alone.
     */
    private List<AbilityEffect> effects = List.of();

    public ProjectileParticleEntity(class_1299<ProjectileParticleEntity> type, class_1937 world) {
        super(type, world);
    }

    public ProjectileParticleEntity(class_1937 world, class_1309 owner, class_2394 particle, float spread, float damage, int lifeTime, List<AbilityEffect> effects) {
        super(ThematicEntities.PARTICLE_PROJECTILE, world, owner, damage);
        this.particle = particle;
        this.lifeTime = lifeTime;
        this.effects = effects;
        method_5875(true);
    }

    @Override
    protected class_2394 trail() {
        // Null when built from type alone.
        return particle;
    }

    @Override
    protected void onHurt(class_1309 victim) {
        // Entity hits apply each effect with the owner, as a living entity, as its source.
        effects.forEach(effect -> effect.effect(victim, (class_1309) method_24921()));
    }

    @Override
    protected void method_24920(class_3965 hit) {
        // Block hits apply effects with this projectile as source, then go through the normal hit
        // handling.
        effects.forEach(effect -> effect.effect(hit, this));
        onHit(hit);
    }
}
