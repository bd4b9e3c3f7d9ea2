/*
 * A piercing bolt on ThematicThrowableEntity. It stuns each victim it hurts and trails
 * SHOCK_PARTICLE. It has only the world constructor, so its owner and damage are not set here.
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
 * A bolt that stuns: what it passes takes the damage and is stunned for 2 seconds.
 */
public class EntityStunLightning extends ThematicThrowableEntity {

    public EntityStunLightning(class_1937 world) {
        super(ThematicEntities.STUN_LIGHTNING, world);
    }

    /**
     * True lets one bolt stun several entities in a line.
     */
    @Override
    protected boolean pierces() {
        return true;
    }

    @Override
    protected void onHurt(class_1309 victim) {
        // 40 ticks is 2 seconds of STUN at amplifier 0. A repeat hit restarts the duration.
        victim.method_6092(new class_1293(ThematicStatusEffects.STUN, 40, 0));
    }

    @Override
    protected class_2394 trail() {
        return ThematicParticleTypes.SHOCK_PARTICLE;
    }
}
