/*
 * Lets a player with this passive ability spawn a baby villager next to the nearest adult villager
 * by toggling crouch repeatedly. A server-side pose listener passes each move into or out of
 * crouching to handleSneakToggle, which keeps a per-player toggle count and last-toggle tick
 * through storeInteger and getInteger. Five toggles with gaps of at most 30 ticks call
 * tryCreateBabyVillager. That method finds the closest living adult villager in range, spawns the
 * baby at the midpoint between it and the player, plays effects, takes the cost item and starts
 * the cooldown; if no villager is found, it only shows a warning.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.event.EventBus;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.particle.CircleParticle;
import bond.thematic.api.registries.particle.HeartParticle;
import bond.thematic.api.registries.particle.ThematicParticleTypes;

import java.util.Comparator;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4050;
import net.minecraft.class_5575;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AbilityVillagerWhisperer extends ThematicAbility {
    /**
     * This cooldown is applied only after a baby has been created.
     */
    private static final int DEFAULT_COOLDOWN = 2400;
    private static final double DEFAULT_RANGE = 7.0;
    /**
     * Entering and leaving crouch each count, so crouch, stand, crouch, stand, crouch reaches
     * five.
     */
    private static final int REQUIRED_SNEAK_TOGGLES = 5;
    /**
     * This is the longest gap, in world ticks, between two toggles before the sequence restarts.
     */
    private static final int MAX_TOGGLE_TIME = 30;
    private static final String TOGGLE_COUNTER_KEY = "villagerWhispererToggleCounter";
    private static final String LAST_TOGGLE_TIME_KEY = "villagerWhispererLastToggleTime";

    public AbilityVillagerWhisperer(final String abilityId) {
        super(abilityId, AbilityType.PASSIVE);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();

        EventBus.registerPoseChangeListener((player, oldPose, newPose) -> {
           if (!hasAbility(player, getId())
               || player.method_37908().field_9236) return;

           // Checking both poses counts entering and leaving crouch; pose changes that don't
           // involve crouching are ignored.
           if (newPose == class_4050.field_18081
               || oldPose == class_4050.field_18081) {
               handleSneakToggle(player, player.method_37908());
           }
        });
    }

    private void handleSneakToggle(final class_1657 player, final class_1937 world) {
        // While the cooldown runs, toggles aren't recorded at all, so no progress can build up
        // during it.
        if (getCooldown(player) > 0) return;

        final var currentTick = world.method_8510();

        final var lastToggleTime = getInteger(player, LAST_TOGGLE_TIME_KEY);
        var toggleCount = getInteger(player, TOGGLE_COUNTER_KEY);

        // A stale gap restarts at 1 because this toggle counts. With a count of 0 the else branch
        // also gives 1. For example, toggles at ticks 100, 120 and 160 give 1, 2, then 1 again,
        // since 160 - 120 = 40 > 30.
        if (currentTick - lastToggleTime > MAX_TOGGLE_TIME && toggleCount > 0) {
            toggleCount = 1;
        } else {
            toggleCount++;
        }

        storeInteger(player, TOGGLE_COUNTER_KEY, toggleCount);
        // The long tick is stored as an int, and the gap check above subtracts this stored value
        // from the next tick.
        storeInteger(player, LAST_TOGGLE_TIME_KEY, (int)currentTick);

        // Particles mark the first, middle and final toggle.
        if (toggleCount == 1 || toggleCount == 3 || toggleCount == REQUIRED_SNEAK_TOGGLES) {
            showToggleParticles(world, player, toggleCount);
        }

        // The counter goes back to 0 whether or not a villager was found, so a failed attempt
        // needs five new toggles.
        if (toggleCount >= REQUIRED_SNEAK_TOGGLES) {
            tryCreateBabyVillager(player);
            storeInteger(player, TOGGLE_COUNTER_KEY, 0);
        }
    }

    private void showToggleParticles(final class_1937 world, final class_1657 player, final int toggleCount) {
        if (ThematicParticleTypes.CIRCLE_PARTICLE_SYSTEM != null) {
            final var playerPos = player.method_19538().method_1031(0, 1, 0);

            // The ring grows with progress: toggle 1 gives progress 0.2, radius 0.4 and density 2;
            // toggle 3 gives 0.6, 0.6 and 4; toggle 5 gives 1.0, 0.8 and 6.
            final var progress = (float)toggleCount / (float)REQUIRED_SNEAK_TOGGLES;
            final var radius = 0.3F + (progress * 0.5F);
            final var density = 2 + (int)(progress * 4);

            final var circleData = new CircleParticle(radius, density, 1, class_2398.field_17741);
            ThematicParticleTypes.CIRCLE_PARTICLE_SYSTEM.spawn(world, playerPos, circleData);
        }
    }

    private void tryCreateBabyVillager(final class_1657 player) {
        final var world = player.method_37908();
        if (world.field_9236) return;

        final var closestVillager = getClosestVillager(player, range(player));
        if (closestVillager != null) {
            createBabyVillager(player, closestVillager);
            // The cooldown starts only on success; a miss shows a red action-bar message instead.
            setCooldown(player, cooldown(player));
        } else {
            player.method_7353(class_2561.method_43470("You need an adult villager nearby to create a baby!").method_27692(class_124.field_1061), true);
        }
    }

    @Nullable
    private class_1646 getClosestVillager(@NotNull final class_1657 player, final double range) {
        // The search area is the player's bounding box grown by the range on every side, so it is
        // a box rather than a sphere, reaching 7 blocks out by default.
        final var searchBox = player.method_5829().method_1014(range);
        // Only living villagers that aren't babies count, so a baby can never be chosen as the
        // parent.
        final var villagers = player.method_37908().method_18023(
            class_5575.method_31795(class_1646.class),
            searchBox,
            villager -> villager != null && villager.method_5805() && !villager.method_6109()
        );

        if (villagers.isEmpty()) return null;

        // Sorting by squared distance gives the same order as true distance, so index 0 is the
        // nearest villager.
        villagers.sort(Comparator.comparingDouble(villager -> villager.method_5858(player)));

        return villagers.get(0);
    }

    private void createBabyVillager(@NotNull final class_1657 player, final class_1646 villager) {
        if (!(player.method_37908() instanceof class_3218 serverWorld)) return;

        // The midpoint is (villager + player) * 0.5; a villager at (10, 64, 0) and a player at
        // (14, 64, 4) put the baby at (12, 64, 2).
        final var midpoint = villager.method_19538().method_1019(player.method_19538()).method_1021(0.5);

        // Create the baby villager
        final var babyVillager = new class_1646(class_1299.field_6077, serverWorld, villager.method_7231().method_16919());
        // The baby gets the parent's villager type when it is constructed and is switched to its
        // baby state before it spawns.
        babyVillager.method_7217(true);

        // Position it at the midpoint
        babyVillager.method_5808(midpoint.method_10216(), midpoint.method_10214(), midpoint.method_10215(), 0, 0);

        // Copy relevant villager data
        babyVillager.method_7195(villager.method_7231());

        // Spawn the baby villager in the world
        serverWorld.method_8649(babyVillager);

        // Show heart particles at both parents and the child
        showHeartsAboveEntity(serverWorld, villager);
        // Hearts appear over the villager and the player, then a burst at the midpoint.
        showHeartsAboveEntity(serverWorld, player);
        showBirthEffect(serverWorld, midpoint);

        // Play a cute sound
        serverWorld.method_43128(null, midpoint.method_10216(), midpoint.method_10214(), midpoint.method_10215(), class_3417.field_15175, class_3419.field_15254, 1.0F, 1.5F);

        // Consume two of the cost item from the player's inventory, if present
        if (player.method_31548().method_7379(new class_1799(class_1802.field_8229))) {
            // Only the first slot holding the item loses two; the baby has already spawned by now,
            // so it is born even if the item is absent.
            for (var i = 0; i < player.method_31548().method_5439(); i++) {
                final var stack = player.method_31548().method_5438(i);
                if (stack.method_7909() == class_1802.field_8229) {
                    stack.method_7934(2);
                    break;
                }
            }
        }

        // The success message goes to chat (the second argument is false), while the failure
        // message uses the action bar.
        player.method_7353(class_2561.method_43470("A baby villager has been born!").method_27692(class_124.field_1065), false);
    }

    private void showBirthEffect(final class_3218 world, final class_243 position) {
        // Each effect helper checks its particle system for null and does nothing if it is absent.
        if (ThematicParticleTypes.CORPS_SURGE_SYSTEM != null) {
            final var burstData = new CircleParticle(2.0F, 15, 2, class_2398.field_11211);
            ThematicParticleTypes.CORPS_SURGE_SYSTEM.spawn(world, position, burstData);
        }
    }

    private void showHeartsAboveEntity(final class_3218 world, final class_1297 entity) {
        if (ThematicParticleTypes.HEART_PARTICLE_SYSTEM != null) {
            // The base point sits half a block above the entity's height; each of the five hearts
            // is shifted by up to ±0.25 sideways and 0 to 0.5 upward.
            final var entityPos = entity.method_19538().method_1031(0, entity.method_17682() + 0.5, 0);

            for (var i = 0; i < 5; i++) {
                final var offset = new class_243(
                    (random().nextFloat() - 0.5) * 0.5,
                    random().nextFloat() * 0.5,
                    (random().nextFloat() - 0.5) * 0.5
                );

                ThematicParticleTypes.HEART_PARTICLE_SYSTEM.spawn(world, entityPos.method_1019(offset), new HeartParticle());
            }
        }
    }

    @Override
    public DefaultOptions getDefaultData() {
        // range(player) reads the range of 7 for the search box, and cooldown(player) reads the
        // cooldown of 2400.
        return new DefaultOptions.Builder()
            .cooldown(DEFAULT_COOLDOWN)
            .range(DEFAULT_RANGE)
            .build();
    }
}
