/*
 * On landing, gives each target within radius 4 of the hit two effects for 100 ticks and draws a
 * ring of particles at the hit point.
 */
package bond.thematic.api.abilities.projectile.gadget;

import bond.thematic.api.registries.armors.gadget.ThematicGadget;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.entity.ThematicThrowableEntity;
import bond.thematic.api.registries.particle.CircleParticle;
import bond.thematic.api.registries.particle.ThematicParticleTypes;

import net.minecraft.class_1293;
import net.minecraft.class_239;

/**
 * A flash grenade: flashes and blinds for 5 seconds the hittable entities within 4 blocks of where it lands.
 */
public class FlashGrenadeGadget extends ThematicGadget {
    public FlashGrenadeGadget(String id, Type type, float cooldown) {
        super(id, type, cooldown);
    }

    @Override
    public void onCollision(ThematicThrowableEntity projectile, class_239 hitResult) {
        // Both effects go on in one pass over the same targets, so an entity is either flashed and
        // blinded together or left alone.
        targets(projectile, hitResult, 4).forEach(target -> {
            // 100 ticks is the 5 seconds in the class comment, at amplifier 0, the same for both
            // effects.
            target.method_6092(new class_1293(ThematicStatusEffects.FLASHED, 100, 0));
            target.method_6092(new class_1293(ThematicStatusEffects.field_5919, 100, 0));
        });
        // The ring is spawned unconditionally, even when no entity was in range.
        ThematicParticleTypes.CIRCLE_PARTICLE_SYSTEM.spawn(projectile.method_37908(), hitResult.method_17784(), new CircleParticle(0.25f, 2, 64, ThematicParticleTypes.field_11248));
    }
}
