/*
 * Keeps the inherited look-at-block destination and replaces the arrival effect with a shock to
 * nearby entities and a ring of shock particles.
 */
package bond.thematic.api.abilities.press.utility.teleport;

import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.CircleParticle;
import bond.thematic.api.registries.particle.ThematicParticleTypes;

import net.minecraft.class_1293;
import net.minecraft.class_1657;

/**
 * Teleports as lightning onto the looked-at block; everything close to the arrival is shocked.
 */
public class AbilityRaidenTeleport extends AbilityHellport {
    public AbilityRaidenTeleport(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected void arrive(class_1657 playerEntity) {
        // The press calls arrive after moving the player, so this acts at the landing spot: every
        // target within 3 blocks gets SHOCK for 40 ticks.
        aoeTargets(playerEntity, 3).forEach(target -> target.method_6092(new class_1293(ThematicStatusEffects.SHOCK, 40, 1)));
        ThematicParticleTypes.CIRCLE_PARTICLE_SYSTEM.spawn(playerEntity.method_37908(), playerEntity.method_19538(),
                new CircleParticle(2F, 3F, 48, ThematicParticleTypes.SHOCK_PARTICLE));
    }
}
