/*
 * Launches the player upward on press, pulls them down later, and turns the landing into an area
 * hit. groundPound sets a per-player flag keyed by the ability id and queues three delayed
 * server-thread tasks. The fall listener registered in serverEvents consumes that flag on landing
 * to damage, confuse and knock up nearby entities and to spawn a particle ring. The flag is
 * cleared by that landing or by the timed task, and a landing after it is cleared deals no area
 * hit.
 */
package bond.thematic.api.abilities.press.utility.movement;

import bond.thematic.api.callbacks.FallCallback;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.CircleParticle;
import bond.thematic.api.registries.particle.ThematicParticleTypes;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_6880;
import net.minecraft.class_8110;

public class AbilityGroundPound extends ThematicAbility {
    public AbilityGroundPound(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    /**
     * The ability id must equal the getId() of the ability whose fall listener should react,
     * because the flag key is built from it.
     */
    public static void groundPound(class_1657 playerEntity, String animation, float strength, String abilityID) {
        if (playerEntity.method_37908().field_9236) {
            return;
        }

        if (animation != null) {
            triggerAnimation(playerEntity, animation);
        }

        // Set before the tasks are queued, so the flag is already on when the launch task runs.
        storeBoolean(playerEntity, "inAir" + abilityID, true);

        // Delayed tasks wait on the scheduler's threads and hand their work to the server thread,
        // which alone moves the player; 1350 ms after launch gravity is pushed downward, and the
        // flag is force-cleared at 3000 ms in case no fall event arrives.
        scheduler.schedule(() -> playerEntity.method_5682().method_40000(() -> {
            // Adds strength to the current vertical velocity rather than replacing it; both flags
            // are set after every velocity change in this file.
            playerEntity.method_18799(playerEntity.method_18798().method_1031(0, strength, 0));
            playerEntity.field_6007 = true;
            playerEntity.field_6037 = true;
        }), 0, TimeUnit.MILLISECONDS);

        scheduler.schedule(() -> playerEntity.method_5682().method_40000(() -> {
            playerEntity.method_18799(playerEntity.method_18798().method_1023(0, playerEntity.method_37908().method_31600(), 0));
            playerEntity.field_6007 = true;
            playerEntity.field_6037 = true;
        }), 1350, TimeUnit.MILLISECONDS);

        scheduler.schedule(() -> playerEntity.method_5682().method_40000(() -> {
            storeBoolean(playerEntity, "inAir" + abilityID, false);
        }), 3000, TimeUnit.MILLISECONDS);
    }

    @Override
    public List<class_6880<class_8110>> getImmunities(class_1309 living) {
        // A new list on each call, holding one damage type taken from the entity's damage sources.
        List<class_6880<class_8110>> immunities = new ArrayList<>();
        immunities.add(living.method_48923().method_48827().method_48793());

        return immunities;
    }

    @Override
    public void serverEvents() {
        super.serverEvents();

        FallCallback.EVENT.register(entity -> {
            // Only server players with the flag set trigger the hit; clearing it first makes one
            // landing count once even if more fall events follow.
            if (entity instanceof class_3222 playerEntity && getBoolean(playerEntity, "inAir" + getId())) {
                storeBoolean(playerEntity, "inAir" + getId(), false);

                aoeTargets(playerEntity, (float) range(playerEntity), (float) range(playerEntity), (float) range(playerEntity)).forEach(target -> {
                    // Damage is attributed to the player through a source built from it, using the
                    // damage value, 30 by default.
                    target.method_5643(entity.method_48923().method_48802(playerEntity), (float) damage(playerEntity));

                    // Confusion (25 ticks, amplifier 1) is not reapplied while it is already
                    // running, so repeated landings don't refresh it.
                    if (!target.method_6059(ThematicStatusEffects.CONFUSION)) {
                        target.method_6092(new class_1293(ThematicStatusEffects.CONFUSION, 25, 1));
                    }

                    target.method_18799(target.method_18798().method_1031(0D, 0.75D, 0D));
                    target.field_6007 = true;
                    target.field_6037 = true;
                });

                ThematicParticleTypes.CIRCLE_PARTICLE_SYSTEM.spawn(playerEntity.method_37908(), playerEntity.method_19538(), new CircleParticle(1.25F, 4F, 100, ThematicParticleTypes.field_17431));
            }
        });
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        return !livingEntity.method_24828();
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);

        // Checked before the cooldown, so a blocked press neither launches nor starts the
        // cooldown.
        if (isBlocked(playerEntity)) {
            return;
        }

        if (!playerEntity.method_37908().field_9236 && getCooldown(playerEntity) <= 0) {
            groundPound(playerEntity, getAnimation(), 1.5F, getId());
            // Adds the cooldown value, 28 by default, at launch time rather than at landing.
            incrementCooldown(playerEntity, cooldown(playerEntity));
        }
    }

    public String getAnimation() {
        return "groundpound";
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder()
                .cooldown(28)
                .damage(30.0)
                .build();
    }
}
