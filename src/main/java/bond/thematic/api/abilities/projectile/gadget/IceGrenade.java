/*
 * Freezes each target within radius 3 of the hit for 80 ticks and marks the spot with a ring of
 * particles.
 */
package bond.thematic.api.abilities.projectile.gadget;

import bond.thematic.api.registries.armors.gadget.ThematicGadget;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.entity.ThematicThrowableEntity;
import bond.thematic.api.registries.particle.CircleParticle;
import bond.thematic.api.registries.particle.ThematicParticleTypes;

import net.minecraft.class_1293;
import net.minecraft.class_239;
import net.minecraft.class_2398;

/**
 * An ice grenade: freezes for 4 seconds the hittable entities within 3 blocks of where it lands.
 */
public class IceGrenade extends ThematicGadget {
    public IceGrenade(String id, Type type, float cooldown) {
        super(id, type, cooldown);
    }

    @Override
    public void onCollision(ThematicThrowableEntity projectile, class_239 hitResult) {
        // Radius 3 is smaller than the EMP and flash grenades' 4; 80 ticks is the class comment's
        // 4 seconds, and this one uses the longer constructor with two false flags.
        targets(projectile, hitResult, 3).forEach(target -> target.method_6092(new class_1293(ThematicStatusEffects.FREEZE, 80, 1, false, false)));
        // The ring is spawned at the hit position whether or not anything was frozen.
        ThematicParticleTypes.CIRCLE_PARTICLE_SYSTEM.spawn(projectile.method_37908(), hitResult.method_17784(), new CircleParticle(1.25f, 3, 32, class_2398.field_28013));
    }
}
