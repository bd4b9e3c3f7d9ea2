/*
 * Melee slam behaviour that waits 14 ticks after it starts, then hits everything aoeTargets
 * returns within 6 on each axis around the attacker, and ends with a ring of particles centred on
 * the attacker.
 */
package bond.thematic.mod.entity.ai.fight;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.CircleParticle;
import bond.thematic.api.registries.particle.ThematicParticleTypes;

import net.minecraft.class_1293;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.AnimatableMeleeAttack;

/**
 * Slam attack behaviour
 */
public class SlamAttack<T extends class_1308> extends AnimatableMeleeAttack<T> {
    private static final int animationHitDelay = 14;

    public SlamAttack() {
        super(animationHitDelay);
    }

    @Override
    protected void doDelayedAction(T entity) {
        super.doDelayedAction(entity);
        // Unlike ShootAttack, this loop has no check that skips the attacker, so whether it hits
        // itself depends only on what aoeTargets returns.
        ThematicAbility.aoeTargets(entity, 6, 6, 6).forEach(target -> {
            target.method_5643(entity.method_48923().method_48812(entity), 15);
            // An existing CONFUSION is left as it is, so repeated slams neither refresh nor stack
            // it. A new one lasts 25 ticks at amplifier 1.
            if (!target.method_6059(ThematicStatusEffects.CONFUSION)) {
                target.method_6092(new class_1293(ThematicStatusEffects.CONFUSION, 25, 1));
            }
            // Adds 0.75 to the target's vertical velocity instead of replacing it, so a target
            // that is already rising goes higher.
            target.method_18799(target.method_18798().method_1031(0, 0.75f, 0));
            target.field_6007 = true;
        });
        ThematicParticleTypes.CIRCLE_PARTICLE_SYSTEM.spawn(entity.method_37908(),entity.method_19538(),
                new CircleParticle(6, 6, 75, ThematicParticleTypes.field_17431));
    }

}
