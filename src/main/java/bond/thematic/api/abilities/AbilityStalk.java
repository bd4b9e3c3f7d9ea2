/*
 * Implements a hold-to-charge stalking ability: while the key is held, each server tick ray-casts
 * from the player and, if the hit entity is not facing the player, raises a per-player progress
 * value toward 100, resetting it when the target changes. Progress and the stalked entity's UUID
 * are kept in per-player data under two string keys, which tick, stalk, stalkEntity and displayBar
 * all read or write. Reaching 100 calls procEnemy, which clears progress, starts the cooldown,
 * ends the hold and applies effects to target and player. Progress decays at random when idle or
 * when nothing is hit, and a gray bar shows progress with target text.
 */
package bond.thematic.api.abilities;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.RayCastComponent;
import bond.thematic.api.registries.data.bars.BarComponent;
import bond.thematic.api.registries.data.bars.BarType;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.PositionParticle;
import bond.thematic.api.registries.particle.ThematicParticleTypes;

import java.util.Random;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3545;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AbilityStalk extends ThematicAbility {
    /**
     * Shared by every instance; tick draws from it only on the server side.
     */
    private static final Random random = new Random();
    private static final String STALK_PERCENTAGE_KEY = "stalkPercentage";
    private static final String STALKED_ENTITY_UUID_KEY = "stalkedEntityUuid";
    private static final int BASE_STALK_INCREMENT = 1;
    private static final int MAX_STALK_PERCENTAGE = 100;
    /**
     * Compared with a strict less-than in isTargetLookingAtPlayer, so a target exactly 45 degrees
     * off does not block stalking.
     */
    private static final double LOOKING_ANGLE_THRESHOLD = 45.0; // degrees

    /**
     * These two lengths are fixed, unlike the other target effects, which use the configured
     * duration.
     */
    private static final int STUN_DURATION = 90; // ticks
    private static final int CRIPPLE_DURATION = 50; // ticks

    // Configuration fields
    private final int passiveStalkDecayRate;
    /**
     * Used while holding with nothing hit; the default doubles the passive rate, so progress drops
     * by 2 per such call.
     */
    private final int activeStalkDecayRate;
    /**
     * Added per successful stalk call; with 1, a fresh target needs 100 unbroken calls to reach
     * the cap.
     */
    private final int stalkIncrementRate;

    public AbilityStalk(@NotNull String abilityId) {
        super(abilityId, AbilityType.HOLD);
        this.passiveStalkDecayRate = BASE_STALK_INCREMENT;
        this.activeStalkDecayRate = BASE_STALK_INCREMENT * 2;
        this.stalkIncrementRate = BASE_STALK_INCREMENT;
    }

    public AbilityStalk(@NotNull String abilityId, int passiveStalkDecayRate, int activeStalkDecayRate, int stalkIncrementRate) {
        super(abilityId, AbilityType.HOLD);
        // Each rate is raised to at least 1, so 0 or a negative value acts as 1 and progress can
        // neither stall nor run backwards.
        this.passiveStalkDecayRate = Math.max(1, passiveStalkDecayRate);
        this.activeStalkDecayRate = Math.max(1, activeStalkDecayRate);
        this.stalkIncrementRate = Math.max(1, stalkIncrementRate);
    }

    @Override
    public void press(@Nullable class_1657 playerEntity, @Nullable class_1799 armorStack) {
        // A null player or stack returns before the base press runs.
        if (playerEntity == null || armorStack == null) return;

        super.press(playerEntity, armorStack);
    }

    @Override
    public void tick(@Nullable class_1657 playerEntity, @Nullable class_1799 armorStack, boolean tickCooldown) {
        if (playerEntity == null || armorStack == null) return;

        class_1937 world = playerEntity.method_37908();
        if (world == null) return;

        String abilityId = this.getId();

        // The world's field_9236 flag is negated, so progress, decay and the proc change only
        // where it is false; the other side only redraws the bar through stalk.
        boolean isServerSide = !world.field_9236;
        boolean isHoldingDown = isHeldDown(playerEntity, abilityId);

        // The base tick is skipped for as long as the ability is held.
        if (!isHoldingDown) {
            super.tick(playerEntity, armorStack, true);
        }

        if (isServerSide) {
            // A one-in-ten roll per server tick, made whether or not the key is held, so held
            // progress can also lose a point at random.
            if (random.nextInt(10) == 0) {
                decreaseStalkPercentage(playerEntity, this.passiveStalkDecayRate);
            }
        }

        if (isHoldingDown) {
            stalk(playerEntity, isServerSide);
        } else {
            if (isServerSide) {
                // When released, a further one-in-five roll stacks on the first, so idle progress
                // fades faster than held progress.
                if (random.nextInt(5) == 0) {
                    decreaseStalkPercentage(playerEntity, this.passiveStalkDecayRate);
                }
            }
            // The bar is refreshed only while some progress remains.
            if (isServerSide && getStalkPercentage(playerEntity) > 0) {
                displayBar(playerEntity);
            }
        }
    }

    /**
     * Floors at zero and writes nothing when already zero; for example 1 with amount 2 stores 0.
     */
    private void decreaseStalkPercentage(@NotNull class_1657 playerEntity, int amount) {
        int currentStalk = getStalkPercentage(playerEntity);
        if (currentStalk > 0) {
            storeInteger(playerEntity, STALK_PERCENTAGE_KEY, Math.max(0, currentStalk - amount));
        }
    }

    /**
     * Client calls only redraw the bar; server calls do the raycast, the progress update and any
     * proc.
     */
    public void stalk(@Nullable class_1657 playerEntity, boolean serverSide) {
        if (playerEntity == null) return;

        if (!serverSide) {
            displayBar(playerEntity);
            return;
        }

        if (EntityComponents.RAYCAST == null) return;
        RayCastComponent rayCastComponent = EntityComponents.RAYCAST.get(playerEntity);
        if (rayCastComponent == null) return;

        class_1937 world = playerEntity.method_37908();
        if (world == null) return;

        // Uses the configured range, 60 by default, through the same component displayBar uses.
        rayCastComponent.raycast(playerEntity, range(playerEntity));
        class_1297 targetEntity = rayCastComponent.getSelectedEntity(world);

        if (targetEntity != null) {
            // A facing target freezes progress: it neither rises nor decays on this call, and the
            // bar turns gray with a warning.
            if (isTargetLookingAtPlayer(playerEntity, targetEntity)) {
                displayCannotStalkBar(playerEntity);
                return;
            }
            int stalkPercentage = stalkEntity(playerEntity, targetEntity);
            storeInteger(playerEntity, STALK_PERCENTAGE_KEY, stalkPercentage);

            // stalkEntity caps at MAX_STALK_PERCENTAGE, so reaching it exactly triggers the proc,
            // which resets progress to zero, starts the cooldown and ends the hold.
            if (stalkPercentage >= MAX_STALK_PERCENTAGE) {
                procEnemy(playerEntity, targetEntity);
            }
        } else {
            // Hitting nothing drains progress at the active rate but keeps the stored UUID, so
            // returning to the same target resumes from what is left.
            decreaseStalkPercentage(playerEntity, this.activeStalkDecayRate);
        }
    }

    /**
     * Only the bar choice and text change; the value supplier stays as last set by displayBar.
     */
    private void displayCannotStalkBar(@NotNull class_1657 playerEntity) {
        if (EntityComponents.BAR == null) return;
        BarComponent bars = EntityComponents.BAR.get(playerEntity);
        if (bars == null) return;

        bars.setCurrentlySelectedBar(BarType.GRAY);
        bars.setText(class_2561.method_30163("Cannot stalk"));
    }

    private boolean isTargetLookingAtPlayer(@Nullable class_1657 playerEntity, @Nullable class_1297 targetEntity) {
        if (playerEntity == null || targetEntity == null) return false;

        // Entities that fail the class_1309 check are never treated as watching, so stalk goes on
        // to stalkEntity for them.
        if (!(targetEntity instanceof class_1309)) return false;

        class_1309 livingTarget = (class_1309) targetEntity;

        class_243 playerPos = playerEntity.method_33571();
        class_243 targetPos = livingTarget.method_33571();

        if (playerPos == null || targetPos == null) return false;

        // Unit vector from the target's eye position toward the player's; its dot product with the
        // look vector is turned into an angle below.
        class_243 toPlayerVec = playerPos.method_1020(targetPos).method_1029();
        class_243 lookVec = livingTarget.method_5828(1.0F);

        if (lookVec == null) return false;

        double dotProduct = toPlayerVec.method_1026(lookVec);
        // Clamping keeps Math.acos defined when rounding pushes the product just past 1 or -1; for
        // example 0.8 gives about 36.9 degrees (watching) and 0.6 about 53.1 degrees (not
        // watching).
        dotProduct = Math.max(-1.0, Math.min(1.0, dotProduct));
        double angle = Math.toDegrees(Math.acos(dotProduct));

        return angle < LOOKING_ANGLE_THRESHOLD;
    }

    /**
     * With the multiplier of 1 passed by displayBar, the value passes through unchanged.
     */
    private float calculateMultiplier(int barValue, float multiplier) {
        return barValue * multiplier;
    }

    private void displayBar(@Nullable class_1657 playerEntity) {
        if (playerEntity == null || EntityComponents.BAR == null) return;
        BarComponent bars = EntityComponents.BAR.get(playerEntity);
        if (bars == null) return;

        // When released or cooling down, a gray bar left from stalking is switched back to SPEED
        // and any other bar is left alone.
        if (!this.isHeldDown(playerEntity)) {
            if (bars.getCurrentlySelectedBar() == BarType.GRAY) {
                bars.setCurrentlySelectedBar(BarType.SPEED);
            }
            return;
        }

        if (getCooldown(playerEntity) > 0) {
            if (bars.getCurrentlySelectedBar() == BarType.GRAY) {
                bars.setCurrentlySelectedBar(BarType.SPEED);
            }
            return;
        }

        int stalkPercentage = getStalkPercentage(playerEntity);
        float multiplier = 1.0f;
        float displayValue = calculateMultiplier(stalkPercentage, multiplier);

        if (EntityComponents.RAYCAST == null) return;
        RayCastComponent rayCastComponent = EntityComponents.RAYCAST.get(playerEntity);
        if (rayCastComponent == null) return;

        class_1937 world = playerEntity.method_37908();
        if (world == null) return;

        // Raycasts again on its own, so the text reflects what is hit at draw time rather than
        // what stalk last saw.
        rayCastComponent.raycast(playerEntity, range(playerEntity));
        class_1297 targetEntity = rayCastComponent.getSelectedEntity(world);
        String stalkedEntityUuid = getString(playerEntity, STALKED_ENTITY_UUID_KEY);

        final String textDisplay;

        // The stored value was written with storeUUID but is read back as a string and compared
        // with the target's method_5845 string.
        boolean isTargetBeingStalked = (targetEntity != null && stalkedEntityUuid != null && stalkedEntityUuid.equals(targetEntity.method_5845()));

        // With A stored: hitting A shows "Stalking: A", hitting B shows "Target: B (New)", hitting
        // nothing with progress above 0 shows "Lost target".
        if (isTargetBeingStalked && targetEntity != null) {
            textDisplay = "Stalking: " + targetEntity.method_5477().getString();
        } else if (targetEntity != null) {
            textDisplay = "Target: " + targetEntity.method_5477().getString() + " (New)";
        } else if (stalkPercentage > 0 && stalkedEntityUuid != null) {
            textDisplay = "Stalking: Lost target";
        } else {
            textDisplay = "No Target";
        }

        bars.setCurrentlySelectedBar(BarType.GRAY);
        // The lambda captures the value at this call, so the bar shows a snapshot until displayBar
        // runs again; bounds of 0 to 100 make it read as a percentage.
        bars.setBarValueSupplier(BarType.GRAY, () -> (int) displayValue);
        bars.setText(class_2561.method_30163(textDisplay));
        bars.setBarBoundsSupplier(BarType.GRAY, () -> new class_3545<>(0, MAX_STALK_PERCENTAGE));
    }

    /**
     * Returns the new progress without storing it, which is left to the caller, but does store the
     * target's UUID when the target changes; for example 40 on A, now hitting B, resets to 0 and
     * returns 1.
     */
    private int stalkEntity(@NotNull class_1657 playerEntity, @NotNull class_1297 targetEntity) {
        String storedEntityUuid = getString(playerEntity, STALKED_ENTITY_UUID_KEY);
        String targetEntityUuid = targetEntity.method_5845();
        int stalkPercentage = getStalkPercentage(playerEntity);

        // A new target resets the progress
        if (storedEntityUuid == null || !storedEntityUuid.equals(targetEntityUuid)) {
            stalkPercentage = 0;
            storeUUID(playerEntity, STALKED_ENTITY_UUID_KEY, targetEntityUuid);
        }

        stalkPercentage += this.stalkIncrementRate;
        // With an increment of 3 the values run 3, 6, ..., 99, then 102 is capped to 100, so the
        // proc fires on the 34th call.
        stalkPercentage = Math.min(MAX_STALK_PERCENTAGE, stalkPercentage);

        return stalkPercentage;
    }

    private void procEnemy(@Nullable class_1657 playerEntity, @Nullable class_1297 targetEntity) {
        if (playerEntity == null || targetEntity == null) return;

        class_1937 world = targetEntity.method_37908();
        if (world == null) return;

        // Progress is cleared, cooldown started and the hold ended before the effects, and for any
        // entity type, so a non-living target still consumes the proc; a key still held cannot
        // start a new hold until the cooldown has run down.
        storeInteger(playerEntity, STALK_PERCENTAGE_KEY, 0);
        this.setActive(playerEntity, this.cooldown(playerEntity), false);
        stopHolding(playerEntity);

        // Sound, particles and effects apply only to entities that pass the class_1309 check.
        if (targetEntity instanceof class_1309) {
            class_1309 livingTarget = (class_1309) targetEntity;

            livingTarget.method_5783(class_3417.field_14967, 1F, 0.5f);

            if (ThematicParticleTypes.STALK_SYSTEM != null) {
                // Spawned at the target's position, with a particle carrying its three
                // coordinates.
                ThematicParticleTypes.STALK_SYSTEM.spawn(
                        world,
                        livingTarget.method_19538(),
                        new PositionParticle(
                                livingTarget.method_23317(),
                                livingTarget.method_23318(),
                                livingTarget.method_23321()
                        )
                );
            }

            // Target effects are applied before the player's own.
            applyTargetEffects(livingTarget, playerEntity);
            applyPlayerEffects(playerEntity);
        }
    }

    private void applyTargetEffects(@NotNull class_1309 target, @NotNull class_1657 playerEntity) {
        // Both values come from the stalking player's options, not the target's.
        int duration = this.duration(playerEntity);
        int amplifier = this.amplifier(playerEntity);

        target.method_6092(new class_1293(class_1294.field_5909, duration, amplifier));
        target.method_6092(new class_1293(class_1294.field_5911, duration, amplifier));

        // Each custom effect is null-checked, so an unregistered one is skipped while the rest
        // still apply.
        if (ThematicStatusEffects.STUN != null) {
            // Fixed 90 and 50 ticks at amplifier 1, independent of the configured duration and
            // amplifier.
            target.method_6092(new class_1293(ThematicStatusEffects.STUN, STUN_DURATION, 1));
        }
        if (ThematicStatusEffects.CRIPPLE != null) {
            target.method_6092(new class_1293(ThematicStatusEffects.CRIPPLE, CRIPPLE_DURATION, 1));
        }

        if (ThematicStatusEffects.field_5912 != null) {
            target.method_6092(new class_1293(ThematicStatusEffects.field_5912, duration, 1));
        }
        if (ThematicStatusEffects.field_5920 != null) {
            // This effect lasts a third of the duration; with the default 15 seconds (300 ticks)
            // that is 100 ticks.
            target.method_6092(new class_1293(ThematicStatusEffects.field_5920, duration / 3, 1));
        }
    }

    private void applyPlayerEffects(@NotNull class_1657 playerEntity) {
        int duration = this.duration(playerEntity);
        int amplifier = this.amplifier(playerEntity);

        playerEntity.method_6092(new class_1293(class_1294.field_5910, duration, amplifier));
        // Integer division quarters the amplifier: 12, the default from getDefaultData, becomes 3,
        // and anything below 4 becomes 0.
        playerEntity.method_6092(new class_1293(class_1294.field_5904, duration, amplifier / 4));
    }

    /**
     * A null player reads as zero progress.
     */
    private int getStalkPercentage(@Nullable class_1657 playerEntity) {
        if (playerEntity == null) return 0;
        return getInteger(playerEntity, STALK_PERCENTAGE_KEY);
    }

    @Override
    public DefaultOptions getDefaultData() {
        // Range feeds both raycasts, cooldown is what procEnemy starts, and duration and amplifier
        // scale the effects in applyTargetEffects and applyPlayerEffects.
        return new DefaultOptions.Builder()
                .range(60.0)
                .amplifier(12)
                .cooldown(75)
                .duration(15)
                .build();
    }
}
