/*
 * Server-side press that passes every target from aoeTargets within range to affect. It then draws
 * a ring of particles at the player's position and adds the cooldown. The default affect deals
 * damage as the player and calls push. Subclasses override affect to change only what happens to
 * each target.
 */
package bond.thematic.api.abilities.press;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.particle.CircleParticle;
import bond.thematic.api.registries.particle.ThematicParticleTypes;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_243;

/**
 * Sweeps everything in range: damage and a push away from the player. Area press abilities
 * extend this and change only what happens to each target.
 */
public class AbilityTailSweep extends ThematicAbility {
    public AbilityTailSweep(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        // The client side and an active cooldown both return before any target is touched.
        if (playerEntity.method_37908().field_9236 || getCooldown(playerEntity) > 0) return;

        // Range is passed to aoeTargets, and each target found goes through the overridable
        // affect.
        aoeTargets(playerEntity, range(playerEntity)).forEach(target -> affect(playerEntity, target));
        // The ring's size comes from range, and it is spawned even when no target was found.
        ThematicParticleTypes.CIRCLE_PARTICLE_SYSTEM.spawn(playerEntity.method_37908(), playerEntity.method_19538(),
                new CircleParticle(0.5F, (float) range(playerEntity), 48, class_2398.field_17431));
        // The cooldown is charged even with no targets, unlike AbilityCripple, which returns
        // first.
        incrementCooldown(playerEntity, cooldown(playerEntity));
    }

    protected void affect(class_1657 playerEntity, class_1309 target) {
        // The damage source is built from the player, and the damage option is cast to float.
        target.method_5643(playerEntity.method_48923().method_48802(playerEntity), (float) damage(playerEntity));
        // Strength 1.0 adds one unit of horizontal speed away from the player.
        push(playerEntity, target, 1.0);
    }

    /** Pushes the target away from the player, slightly upward, by strength blocks per tick. */
    protected static void push(class_1657 playerEntity, class_1309 target, double strength) {
        // Takes the offset from player to target, zeroes y and normalises it: a player at (0,64,0)
        // and a target at (3,65,4) give (3,0,4), which becomes (0.6,0,0.8). A target directly
        // above the player gives a zero vector, so only the lift applies.
        class_243 away = target.method_19538().method_1020(playerEntity.method_19538()).method_18805(1, 0, 1).method_1029();
        // Adds the scaled direction plus 0.3 upward to the current velocity; in the example, with
        // strength 1, that adds (0.6,0.3,0.8).
        target.method_18799(target.method_18798().method_1019(away.method_1021(strength)).method_1031(0, 0.3, 0));
        // field_6037 is set after the velocity change.
        target.field_6037 = true;
    }

    @Override
    public DefaultOptions getDefaultData() {
        // Defaults are cooldown 12, range 4 and damage 6.
        return new DefaultOptions.Builder().cooldown(12).range(4).damage(6).build();
    }
}
