/*
 * Makes a fire arrow that, on a block or entity hit, sets alight every target within radius 3 that
 * the arrow's living owner may hit. It also spawns a particle ring at the entity. The entity is
 * then removed on any hit except a miss.
 */
package bond.thematic.api.abilities.projectile.arrow;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.arrow.ThematicArrow;
import bond.thematic.api.registries.particle.CircleParticle;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.util.GadgetUtil;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_239;

public class Fire extends ThematicArrow {
    public Fire(String throwableID, float cooldown) {
        super(throwableID, cooldown);
    }

    @Override
    public void onCollision(class_1297 entity, class_239 hitResult) {
        // A miss returns before the removal at the end, so the entity stays in that case.
        if (hitResult.method_17783().equals(class_239.class_240.field_1333)) return;
        if (hitResult.method_17783().equals(class_239.class_240.field_1332) || hitResult.method_17783().equals(class_239.class_240.field_1331)) {
            GadgetUtil.effectCircle(entity.method_37908(), hitResult.method_17784(), 3).forEach(target -> {
                // The owner is read again for each target. An owner that is missing or not living
                // means nobody is set alight, but the particles and the removal still happen.
                class_1297 owner = arrowEntity.method_24921();
                if (owner instanceof class_1309 living) {
                    // The target is set on fire for 7 seconds, and only if the owner may hit it.
                    if (ThematicAbility.canHit(living, target))
                        target.method_5639(7);
                }
            });
            ThematicParticleTypes.CIRCLE_PARTICLE_SYSTEM.spawn(
                    entity.method_37908(),
                    entity.method_19538(),
                    new CircleParticle(1.5F, 4, 128, ThematicParticleTypes.field_11240));
        }
        entity.method_31472();
    }
}
