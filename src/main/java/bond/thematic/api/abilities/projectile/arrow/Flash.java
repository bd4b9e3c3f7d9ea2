/*
 * Makes a flash arrow that applies FLASHED around its impact, in two handlers. A block or entity
 * collision gives a short, weak flash within radius 4. A block hit, after the parent's handling,
 * gives a longer and stronger flash within radius 4. Both handlers spare the shooter and play a
 * sound for each affected target. Neither handler removes the entity or checks the side.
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
import net.minecraft.class_3417;
import net.minecraft.class_3965;

public class Flash extends ThematicArrow {
    public Flash(String throwableID, float cooldown) {
        super(throwableID, cooldown);
    }

    @Override
    public void onCollision(class_1297 entity, class_239 hitResult) {
        if (hitResult.method_17783().equals(class_239.class_240.field_1332) || hitResult.method_17783().equals(class_239.class_240.field_1331)) {
            // The ring is centred on the entity, while the effect radius is measured from the hit
            // point.
            ThematicParticleTypes.CIRCLE_PARTICLE_SYSTEM.spawn(entity.method_37908(), entity.method_19538(), new CircleParticle(0.25f, 2, 64, ThematicParticleTypes.field_11248));

            GadgetUtil.effectCircle(entity.method_37908(), hitResult.method_17784(), 4).forEach(target -> {
                if (arrowEntity.method_24921() != target) {
                    // The effect lasts 50 ticks at amplifier 0. The sound is played once per
                    // affected target, so three targets give three plays.
                    target.method_6092(new class_1293(ThematicStatusEffects.FLASHED, 50, 0));
                    arrowEntity.method_5783(class_3417.field_14917, 1f, 1f);
                }
            });
        }
    }

    @Override
    public void onBlockHit(class_3965 blockHitResult) {
        super.onBlockHit(blockHitResult);
        GadgetUtil.effectCircle(arrowEntity.method_37908(), blockHitResult.method_17784(), 4).forEach(target -> {
            if (arrowEntity.method_24921() != target) {
                // The block-hit flash lasts 120 ticks at amplifier 3, much stronger than the
                // collision flash.
                target.method_6092(new class_1293(ThematicStatusEffects.FLASHED, 120, 3));
                arrowEntity.method_5783(class_3417.field_14917, 1f, 1f);
            }
        });

    }
}
