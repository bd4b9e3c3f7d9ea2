/*
 * Makes a shock arrow that acts only on the server. On a block or entity hit, it spawns a
 * shock-particle ring at the hit point and stuns nearby targets for a short time. Every target
 * within radius 3 also gets field_5909 for 120 ticks. The entity is not removed here.
 */
package bond.thematic.api.abilities.projectile.arrow;

import bond.thematic.api.registries.armors.arrow.ThematicArrow;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.CircleParticle;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.util.GadgetUtil;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_239;

public class Electric extends ThematicArrow {
    public Electric(String throwableID, float cooldown) {
        super(throwableID, cooldown);
    }

    @Override
    public void onCollision(class_1297 entity, class_239 hitResult) {
        if (entity.method_37908().field_9236) return;
        if (hitResult.method_17783().equals(class_239.class_240.field_1332) || hitResult.method_17783().equals(class_239.class_240.field_1331)) {
            ThematicParticleTypes.CIRCLE_PARTICLE_SYSTEM.spawn(entity.method_37908(), hitResult.method_17784(), new CircleParticle(0.25f, 4, 96, ThematicParticleTypes.SHOCK_PARTICLE));
            GadgetUtil.effectCircle(entity.method_37908(), hitResult.method_17784(), 3).forEach(target -> {
                // The owner is compared by reference, so only the shooter is spared. With no
                // owner, every target in range is affected.
                if (arrowEntity.method_24921() != target) {
                    target.method_6092(new class_1293(ThematicStatusEffects.STUN, 20, 0));
                    target.method_6092(new class_1293(ThematicStatusEffects.field_5909, 120, 0));
                }
            });
        }
    }
}
