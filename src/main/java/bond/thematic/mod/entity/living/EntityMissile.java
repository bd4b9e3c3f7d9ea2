/*
 * Defines a homing missile projectile with a geckolib animation cache. Constructors fix the damage
 * amount, copy the ability effects and set the shooter as owner. setTarget stores the target's
 * entity id in a synced data slot registered in method_5693, and getTargetEntity resolves that id
 * back through the world on each tick. On the server, method_5773 steers straight at a live target
 * or lets the missile sink, then checks for collisions and passes any hit to method_7488. The
 * entity and block hit handlers apply the effects and end the missile.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.mod.entity.ThematicEntities;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1675;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class EntityMissile
        extends class_1665
        implements GeoEntity
{
    /**
     * Each missile has its own animation cache, returned by getAnimatableInstanceCache;
     * registerControllers adds nothing to it.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Fixed at construction: 0.125 for the world-only constructor, otherwise the caller's value.
     * It is the damage amount on a living hit.
     */
    private final float damageModifier;
    /**
     * The constructors fill it once with addAll, so later changes to the caller's list do not
     * reach the missile. Effects fire in list order on a hit.
     */
    private final List<AbilityEffect> effects = new ArrayList<>();
    /**
     * Null means no trail; method_5773 checks it on every tick before spawning a particle.
     */
    private class_2394 particleType = null;
    /**
     * Final and false, so isIgnoreDamagePunishment returns false for every missile.
     */
    private final boolean ignoreDamagePunishment = false;

    /**
     * Synced slot holding the target's entity id, empty when there is none. It must get its
     * default in method_5693 before it is read or written.
     */
    private static final class_2940<OptionalInt> TARGET_ENTITY = class_2945.method_12791(EntityMissile.class, class_2943.field_17910);

    /**
     * No owner is set here, so setTarget returns early for this missile until an owner exists.
     */
    public EntityMissile(class_1937 world)
    {
        super(ThematicEntities.MISSILE ,world);
        this.damageModifier = 0.125F;
    }

    public EntityMissile(class_1937 world, class_1309 shooter, float damageModifier)
    {
        super(ThematicEntities.MISSILE ,world);
        this.damageModifier = damageModifier;
        this.method_7432(shooter);
        this.field_7572 = class_1666.field_7592;
    }

    /**
     * Unlike the five-argument form, this one does not check effects for null, and addAll throws
     * on a null list.
     */
    public EntityMissile(class_1937 world, class_1309 shooter, float damageModifier, List<AbilityEffect> effects)
    {
        super(ThematicEntities.MISSILE ,world);

        this.damageModifier = damageModifier;
        this.effects.addAll(effects);
        this.method_7432(shooter);
        this.field_7572 = class_1666.field_7592;
    }

    /**
     * Null effects leave the list empty, and a null particleType means no trail.
     */
    public EntityMissile(class_1937 world, class_1309 shooter, float damageModifier, List<AbilityEffect> effects, class_2394 particleType)
    {
        super(ThematicEntities.MISSILE ,world);
        this.damageModifier = damageModifier;
        if (effects != null) {
            this.effects.addAll(effects);
        }
        this.method_7432(shooter); // Set owner
        this.field_7572 = class_1666.field_7592;
        this.particleType = particleType;
    }

    /**
     * Stores the target only when the owner is a living entity and the target's thematic$canHit
     * accepts that owner. A rejected call leaves the slot as it was, so it does not clear an
     * earlier target. targetEntity must be non-null once the owner check passes.
     */
    public void setTarget(net.minecraft.class_1309 targetEntity) {
        net.minecraft.class_1297 ownerRaw = this.method_24921();

        if (!(ownerRaw instanceof net.minecraft.class_1309 ownerEntity)) {
            return;
        }

        if (targetEntity.thematic$canHit(ownerEntity)) {
            this.field_6011.method_12778(TARGET_ENTITY, java.util.OptionalInt.of(targetEntity.method_5628()));
        }
    }

    /**
     * Looks the stored id up in the given world on every call. It returns null when no id is set
     * or when that world has no entity with that id.
     */
    @Nullable
    public class_1297 getTargetEntity(class_1937 world) {
        class_1297 entity = null;
        java.util.OptionalInt entityID = this.field_6011.method_12789(TARGET_ENTITY);
        if (entityID.isPresent()) {
            entity = world.method_8469(entityID.getAsInt());
        }
        return entity;
    }

    @Override
    protected void method_7454(class_3966 entityHitResult)
    {
        // A hit result with no entity just ends the missile, and no effects run.
        if (entityHitResult.method_17782() == null) {
            this.method_5768();
        }
        else
        {
            // A living hit takes one damage instance after the effects, however many there are.
            for(AbilityEffect abilityEffect : effects) {
                // Each effect first gets the world and the hit entity's block position. It gets a
                // second call with the victim and the owner only when both are living.
                abilityEffect.effect(this.method_5770(), entityHitResult.method_17782().method_24515());
                if(entityHitResult.method_17782() instanceof class_1309 && this.method_24921() instanceof class_1309) {
                    abilityEffect.effect(((class_1309) entityHitResult.method_17782()), ((class_1309) this.method_24921()));
                }
            }
            // The damage source is built from the owner as a living attacker, and the amount is
            // damageModifier. If the victim or the owner is not living, no damage is dealt here.
            if(entityHitResult.method_17782() instanceof class_1309 && this.method_24921() instanceof class_1309) {
                entityHitResult.method_17782().method_5643(this.method_24921().method_48923().method_48812((class_1309)this.method_24921()), this.damageModifier);
            }
            // Ends the missile after any entity hit, so it does not carry on past the first entity
            // it strikes.
            this.method_5768();
        }
    }

    public boolean method_5753()
    {
        return true;
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        // Block hits call the other effect overload with the hit result and this missile. The
        // superclass block-hit handler is not called.
        for(AbilityEffect abilityEffect : effects)
            abilityEffect.effect(blockHitResult, this);

        // Block hits end with method_31472, while entity hits end with method_5768.
        this.method_31472();
    }

    @Override
    public void method_5773() {
        // The superclass tick runs first. The steering and the position update below act on top of
        // it.
        super.method_5773();

        // Set again on every tick rather than once in a constructor.
        this.method_5875(true);

        // The particle spawns at the current position with zero velocity, on whichever side runs
        // this tick.
        if(particleType != null)
            method_37908().method_8406(particleType, method_23317(), method_23318(), method_23321(), 0, 0, 0);

        class_1297 target = this.getTargetEntity(this.method_37908());

        // Steering and hit checks run only on the server. The client still rotates and moves by
        // whatever velocity it has.
        if (!this.method_37908().field_9236)
        {
            if (target != null && target.method_5805())
            {
                // Calculate direction toward the target
                class_243 toTarget = new class_243(
                        target.method_23317() - this.method_23317(),
                        target.method_23318() + (target.method_17682() * 0.5) - this.method_23318(),
                        target.method_23321() - this.method_23321()
                );

                float speed = 0.25F; // Set desired speed
                // Normalizing and then scaling gives a fixed speed of 0.25 at any distance, aimed
                // at the target's mid-height. Example: an offset of (3, 4, 0) normalizes to (0.6,
                // 0.8, 0) and gives a velocity of (0.15, 0.2, 0).
                class_243 desiredVelocity = toTarget.method_1029().method_1021(speed);

                // Set velocity directly for instant curve
                this.method_18799(desiredVelocity);
            }
            else
            {
                // With no live target, it sinks by 0.04 per tick in place of the gravity switched
                // off above.
                this.method_18799(this.method_18798().method_1031(0.0D, -0.04D, 0.0D));
            }

            // Looks for a hit along this tick's movement, keeping only entities that method_26958
            // accepts. Any result type other than class_239.class_240.field_1333 goes to
            // method_7488.
            class_239 hitResult = class_1675.method_49997(this, this::method_26958);

            if (hitResult.method_17783() != class_239.class_240.field_1333)
                this.method_7488(hitResult);
        }

        this.method_5852();

        class_243 velocity = this.method_18798();
        // On both sides, the position advances by the current velocity, which on the server is the
        // one just set above.
        this.method_5814(this.method_23317() + velocity.field_1352, this.method_23318() + velocity.field_1351, this.method_23321() + velocity.field_1350);
        // Then turns the missile to face its velocity, blending by 0.5.
        class_1675.method_7484(this, 0.5F);
    }

    protected class_1799 method_7445()
    {
        return new class_1799(class_1802.field_8162);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        // Calls super first so the base data slots exist, then registers the target slot with an
        // empty default. setTarget and getTargetEntity depend on that slot.
        this.field_6011.method_12784(TARGET_ENTITY, java.util.OptionalInt.empty());
    }

    /**
     * Left empty, so no animation controllers are registered.
     */
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {

    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    protected class_3414 method_7440() {
        return class_3417.field_15045;
    }

    public boolean isIgnoreDamagePunishment() {
        return ignoreDamagePunishment;
    }
}
