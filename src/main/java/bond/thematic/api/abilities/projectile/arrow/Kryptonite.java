/*
 * Makes a kryptonite arrow whose entity hit adds extra damage and effects once the parent's
 * handling accepts the hit. Players with the "weakness_kryptonite" ability take heavy damage and
 * four hidden effects. Every other entity takes light damage. In both cases a particle system
 * sized to the target is spawned. Block hits behave exactly as in the parent.
 */
package bond.thematic.api.abilities.projectile.arrow;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.arrow.ThematicArrow;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.entity.damage.ThematicDamageSource;
import bond.thematic.api.registries.particle.CircleParticle;
import bond.thematic.api.registries.particle.ThematicParticleTypes;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class Kryptonite extends ThematicArrow {
    public Kryptonite(String throwableID, float cooldown) {
        super(throwableID, cooldown);
    }

    @Override
    public boolean onEntityHit(class_1297 projectile, class_1297 attacker, class_3966 entityHitResult) {
        // If the parent rejects the hit, nothing here runs and false is passed on.
        if (!super.onEntityHit(projectile, attacker, entityHitResult)) return false;
        class_1297 entity = entityHitResult.method_17782();

        if (entity instanceof class_1657 playerEntity && ThematicAbility.hasAbility(playerEntity, "weakness_kryptonite")) {
            // The damage source records both the projectile and the attacker, and is the same in
            // both branches. Only the amount differs: 100 here and 3 in the other branch.
            entity.method_5643( ThematicDamageSource.of(entity.method_37908(), ThematicDamageSource.KRYPTONITE, projectile, attacker), 100f);
            // All four effects have both boolean flags off. They last 100, 140, 120 and 160 ticks,
            // at amplifiers 25, 1, 50 and 2.
            playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5909, 100, 25, false, false));
            playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5916, 140, 1, false, false));
            playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5911, 120, 50, false, false));
            playerEntity.method_6092(new class_1293(ThematicStatusEffects.BLEED, 160, 2, false, false));
        } else {
            entity.method_5643( ThematicDamageSource.of(entity.method_37908(), ThematicDamageSource.KRYPTONITE, projectile, attacker), 3f);
        }


        // The first argument of CircleParticle is the target's method_17682 value, so the particle
        // size follows the entity that was hit.
        ThematicParticleTypes.KRYPTONITE_SYSTEM.spawn(entity.method_37908(), entity.method_19538(), new CircleParticle(entity.method_17682(), 2f, 64));

        return true;
    }

    @Override
    public void onBlockHit(class_3965 blockHitResult) {
        super.onBlockHit(blockHitResult);
    }
}
