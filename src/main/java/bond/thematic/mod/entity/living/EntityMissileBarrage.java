/*
 * Defines a homing barrage missile that waits out a launch delay before it steers. Constructors
 * fix the damage, copy the effects, set the particle trail and scale the delay from
 * BASE_LAUNCH_DELAY. The target is kept as an entity id in a synced slot registered in
 * method_5693. After the delay, each server tick turns the velocity part of the way toward a live
 * target in the same world, then checks for hits. Entity and block hits go to method_7454 or
 * method_24920, which apply the effects and remove the missile. For a grace period the owner is
 * ignored as a collision, both in the filter method_26958 and in the tick's own hit check.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.mod.entity.ThematicEntities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1675;
import net.minecraft.class_1799;
import net.minecraft.class_239;
import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class EntityMissileBarrage extends class_1665 implements GeoEntity {
    /**
     * Synced slot holding the target's entity id, empty when there is no target. method_5693
     * registers it with that empty default.
     */
    private static final net.minecraft.class_2940<java.util.OptionalInt> TARGET_ENTITY = net.minecraft.class_2945.method_12791(EntityMissileBarrage.class, net.minecraft.class_2943.field_17910);

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private final float damageModifier;
    private final List<AbilityEffect> effects = new ArrayList<>();
    private final int launchDelay;
    /**
     * Default trail kept only by the two constructors without a shooter. The six-argument
     * constructor overwrites it with its parameter even when that is null, so the three- and
     * four-argument forms end up with no server trail.
     */
    private class_2394 particleType = ThematicParticleTypes.field_11240;

    /**
     * Delay in ticks for a multiplier of 1. The owner grace period ends 5 ticks after the delay.
     */
    private static final int BASE_LAUNCH_DELAY = 10;

    /**
     * The world-only constructor delegates here. It gives damage 0.125 and the base delay of 10
     * ticks, and sets no owner.
     */
    public EntityMissileBarrage(net.minecraft.class_1299<? extends EntityMissileBarrage> entityType, net.minecraft.class_1937 world) {
        super(entityType, world);
        this.damageModifier = 0.125F;
        this.field_7572 = net.minecraft.class_1665.class_1666.field_7592;
        this.launchDelay = BASE_LAUNCH_DELAY;
        this.method_5875(true);
    }

    public EntityMissileBarrage(net.minecraft.class_1937 world) {
        this(ThematicEntities.MISSILE_BARRAGE, world);
        this.method_5875(true);
    }

    /**
     * Passes an empty effect list, no particle and a multiplier of 1, so the missile has a 10-tick
     * delay.
     */
    public EntityMissileBarrage(net.minecraft.class_1937 world, @Nullable net.minecraft.class_1309 shooter, float damageModifier) {
        this(world, shooter, damageModifier, new ArrayList<>(), null, 1);
    }

    public EntityMissileBarrage(net.minecraft.class_1937 world, @Nullable net.minecraft.class_1309 shooter, float damageModifier, List<bond.thematic.api.registries.armors.effect.AbilityEffect> effects) {
        this(world, shooter, damageModifier, effects, null, 1);
    }

    /**
     * The shooter goes to the superclass constructor together with the entity type. The delay
     * scales with launchMultiplier, clamped below at 1: 3 gives 30 ticks, while 0 or -2 both give
     * 10. A null effects list leaves the list empty.
     */
    public EntityMissileBarrage(net.minecraft.class_1937 world, @Nullable net.minecraft.class_1309 shooter, float damageModifier, @Nullable List<bond.thematic.api.registries.armors.effect.AbilityEffect> effects, @Nullable class_2394 particleType, int launchMultiplier) {
        super(ThematicEntities.MISSILE_BARRAGE, shooter, world);
        this.damageModifier = damageModifier;
        if (effects != null) {
            this.effects.addAll(effects);
        }
        this.field_7572 = net.minecraft.class_1665.class_1666.field_7592;
        this.particleType = particleType;
        this.launchDelay = BASE_LAUNCH_DELAY * Math.max(1, launchMultiplier);
        this.method_5875(true);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(TARGET_ENTITY, java.util.OptionalInt.empty());
    }

    /**
     * Passing null clears the slot. The tick does this itself whenever the stored target is
     * missing, dead or in another world.
     */
    public void setTarget(@org.jetbrains.annotations.Nullable class_1309 targetEntity) {
        if (targetEntity == null) {
            this.field_6011.method_12778(TARGET_ENTITY, java.util.OptionalInt.empty());
            return;
        }
        this.method_24921();

        // Any non-null target is accepted, regardless of the owner
        boolean canTarget = true;

        if (canTarget) {
            this.field_6011.method_12778(TARGET_ENTITY, java.util.OptionalInt.of(targetEntity.method_5628()));
        } else {
            this.field_6011.method_12778(TARGET_ENTITY, java.util.OptionalInt.empty());
        }
    }

    @Nullable
    public class_1297 getTargetEntity() {
        java.util.OptionalInt entityID = this.field_6011.method_12789(TARGET_ENTITY);
        if (entityID.isPresent()) {
            return this.method_37908().method_8469(entityID.getAsInt());
        }
        return null;
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        net.minecraft.class_1297 hitEntity = entityHitResult.method_17782();

        // A hit result with no entity discards the missile without damage or effects.
        if (hitEntity == null) {
            this.method_31472();
            return;
        }

        // Prevent owner collision immediately after launch
        if (hitEntity.equals(this.method_24921())) {
            // Until age 5, a hit on the owner returns without damage, effects or removal. After
            // that the owner is treated like any other entity.
            if(this.field_6012 < 5) return; // Small grace period
        }

        net.minecraft.class_1297 owner = this.method_24921();
        // Damage comes before the effects, and the amount is always damageModifier. A living owner
        // is credited through a source built from this missile and the owner; otherwise the source
        // from method_48830 is used.
        if (owner instanceof class_1309) {
            hitEntity.method_5643(this.method_48923().method_48803(this, owner), this.damageModifier);
        } else {
            hitEntity.method_5643(this.method_48923().method_48830(), this.damageModifier);
        }

        // Each effect gets the world and the hit block position. It gets a second call with the
        // victim and the owner only when both are living.
        for (AbilityEffect abilityEffect : effects) {
            abilityEffect.effect(this.method_37908(), hitEntity.method_24515());
            if (hitEntity instanceof class_1309 livingHit && owner instanceof class_1309 livingOwner) {
                abilityEffect.effect(livingHit, livingOwner);
            }
        }
        this.method_31472(); // Remove missile after hitting entity
    }

    @Override
    public boolean method_5753() {
        return true;
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        // Unlike EntityMissile, the superclass block-hit handler runs first, then the effects,
        // then removal.
        super.method_24920(blockHitResult);

        for (AbilityEffect abilityEffect : effects)
            abilityEffect.effect(blockHitResult, this);

        this.method_31472();
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // For the first launchDelay ticks of age, the tick stops right after the superclass tick.
        // There is no steering, hit check, manual move or trail; with the default delay, steering
        // starts at age 10.
        if (this.field_6012 < launchDelay) {
            this.method_5875(true);
            return;
        } else {
            this.method_5875(true);
        }

        // Server trail: one particle at the missile's position with no spread or speed, spawned
        // through the server world.
        if (particleType != null && !this.method_37908().field_9236 && this.method_37908() instanceof class_3218) {
            ((class_3218)this.method_37908()).method_14199(particleType, this.method_23317(), this.method_23318(), this.method_23321(), 1, 0.0, 0.0, 0.0, 0.0);
        }

        class_1297 target = this.getTargetEntity();
        // Taken before steering and replaced with the steered velocity below, so the manual move
        // uses this tick's result.
        class_243 currentVelocity = this.method_18798();

        if (!this.method_37908().field_9236) {
            // The target must be alive and in the same world. Otherwise it is cleared, and the
            // missile keeps its current velocity.
            if (target != null && target.method_5805() && target.method_37908() == this.method_37908()) {
                // Aims at the target's eye position.
                class_243 targetPos = target.method_33571();
                class_243 currentPos = this.method_19538();
                class_243 directionToTarget = targetPos.method_1020(currentPos).method_1029();

                float speed = 0.35F;
                float homingFactor = 0.2F;

                class_243 desiredVelocity = directionToTarget.method_1021(speed);
                // Blends 20% of the way from the current velocity toward the desired one, then
                // rescales to 0.35, so the missile turns gradually at a constant speed. Example:
                // moving (0.35, 0, 0) with desired (0, 0, 0.35), the blend gives (0.28, 0, 0.07),
                // rescaled to about (0.340, 0, 0.085).
                class_243 newVelocity = currentVelocity.method_35590(desiredVelocity, homingFactor);
                newVelocity = newVelocity.method_1029().method_1021(speed);
                this.method_18799(newVelocity);
                currentVelocity = newVelocity;
            } else {
                this.setTarget(null); // Clear invalid target
            }

            // The hit check is filtered by method_26958 below.
            class_239 hitResult = class_1675.method_49997(this, this::method_26958);

            // A hit on the owner before age launchDelay + 5 is dropped here too, matching
            // method_26958. Any other hit goes to method_7488.
            if (hitResult.method_17783() != class_239.class_240.field_1333) {
                // Check owner grace period
                if (hitResult instanceof class_3966 entityHit && entityHit.method_17782().equals(this.method_24921()) && this.field_6012 < launchDelay + 5) {
                    // Ignore hit on owner right after launch
                } else {
                    this.method_7488(hitResult);
                }
            }
        }

        this.method_5852(); // Update rotation visually
        // Both sides move by the velocity: the steered one on the server, the one the client
        // already has on the client.
        class_243 nextPos = this.method_19538().method_1019(currentVelocity);
        this.method_33574(nextPos);

        // Faces the missile along its velocity with a 0.5 blend.
        class_1675.method_7484(this, 0.5F);

        // The client trail is drawn half a velocity step behind the missile. At a velocity of
        // (0.35, 0, 0), it sits 0.175 back along x.
        if (this.method_37908().field_9236) {
            class_243 particlePos = this.method_19538().method_1020(currentVelocity.method_1021(0.5));
            this.method_37908().method_8406(particleType,
                    particlePos.method_10216(),
                    particlePos.method_10214(),
                    particlePos.method_10215(),
                    0.0, 0.0, 0.0);
        }
    }

    /**
     * With the default delay of 10, the owner cannot be hit until age 15. Every other entity falls
     * through to the superclass rule.
     */
    @Override
    protected boolean method_26958(net.minecraft.class_1297 entity) {
        // Grace period so the missile doesn't collide with its owner right after launch
        if (entity.equals(this.method_24921()) && this.field_6012 < launchDelay + 5) {
            return false; // Don't collide with owner during grace period
        }
        return super.method_26958(entity);
    }

    @Override
    protected class_1799 method_7445() {
        // Returns the empty stack, so the missile has no item form.
        return class_1799.field_8037;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {}

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    protected net.minecraft.class_3414 method_7440() {
        return class_3417.field_15152;
    }
}
