/*
 * A piercing pollen projectile on ThematicThrowableEntity. Each victim it hurts gets a status
 * effect, and the GREEN_GAS particles mark its path. Flight, damage and lifetime are left to the
 * base class.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.entity.ThematicThrowableEntity;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2394;

/**
 * A spray of flower pollen: what it passes takes the damage and is poisoned for 5 seconds.
 */
public class EntityParticleSpray extends ThematicThrowableEntity {

    public EntityParticleSpray(class_1937 world) {
        super(ThematicEntities.PARTICLE_SPRAY_ENTITY_TYPE, world);
    }

    public EntityParticleSpray(class_1937 world, class_1309 owner, float damage) {
        super(ThematicEntities.PARTICLE_SPRAY_ENTITY_TYPE, world, owner, damage);
    }

    /**
     * True lets one spray poison every entity along its path, not just the first.
     */
    @Override
    protected boolean pierces() {
        return true;
    }

    @Override
    protected void onHurt(class_1309 victim) {
        // 100 ticks is the 5 seconds the class comment gives, at amplifier 0 (level one). A second
        // hit while the effect lasts resets it instead of raising the level.
        victim.method_6092(new class_1293(ThematicStatusEffects.field_5899, 100, 0));
    }

    @Override
    protected class_2394 trail() {
        return ThematicParticleTypes.GREEN_GAS;
    }
}
