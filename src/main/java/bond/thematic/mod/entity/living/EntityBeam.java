/*
 * Laser projectile that carries a list of AbilityEffect and hands every hit to them, then removes
 * itself. Hitting an entity runs each effect in up to three forms, depending on whether both the
 * hit entity and the owner are class_1309. Hitting a block runs only the block form. The beam
 * lasts at most about 50 ticks.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.sound.ThematicSounds;
import bond.thematic.mod.entity.ThematicEntities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_3414;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Acts as a laser projectile that applies its ability effects on hit.
 */
public class EntityBeam extends class_1665 implements GeoEntity {
    private final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);
    private final float damageModifier;
    private List<AbilityEffect> effects = new ArrayList<>();
    private boolean ignoreDamagePunishment = false;

    public EntityBeam(class_1299<? extends class_1665> entityType, class_1937 world) {
        super(entityType, world);
        // Beams built without a shooter use a damage modifier of 0.125.
        this.damageModifier = 0.125f;
    }

    public EntityBeam(class_1937 world) {
        super(ThematicEntities.LASER_ENTITY, world);
        this.damageModifier = 0.125f;
    }

    public EntityBeam(class_1937 world, class_1309 shooter, float damageModifier) {
        super(ThematicEntities.LASER_ENTITY, world);
        this.damageModifier = damageModifier;
        method_7432(shooter);
        this.field_7572 = class_1666.field_7592;
    }

    public EntityBeam(class_1937 world, class_1309 shooter, float damageModifier, List<AbilityEffect> effects) {
        super(ThematicEntities.LASER_ENTITY, world);
        this.damageModifier = damageModifier;
        // Keeps the caller's list object itself, so later changes to that list change this beam's
        // effects.
        this.effects = effects;
        method_7432(shooter);
        this.field_7572 = class_1666.field_7592;
    }

    public EntityBeam(class_1937 world, class_1657 playerEntity, float damageModifier, boolean ignoreDamagePunishment) {
        // Chains to the three-argument constructor, so the shooter and field_7572 are set before
        // the flag.
        this(world, playerEntity, damageModifier);
        this.ignoreDamagePunishment = ignoreDamagePunishment;
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        // A hit with no entity is removed at once, and no effects run.
        if (entityHitResult.method_17782() == null) {
            method_5768();
            return;
        }
        // Each effect first gets the world and the hit entity's block position. Only when both the
        // hit entity and the owner are class_1309 does it also get the entity pair and the
        // projectile with damageModifier.
        for (AbilityEffect abilityEffect : effects) {
            abilityEffect.effect(method_5770(), entityHitResult.method_17782().method_24515());
            if (entityHitResult.method_17782() instanceof class_1309 && method_24921() instanceof class_1309) {
                abilityEffect.effect((class_1309) entityHitResult.method_17782(), (class_1309) method_24921());
                abilityEffect.effect(this, (class_1309) entityHitResult.method_17782(), (class_1309) method_24921(), damageModifier);
            }
        }
        method_5768();
    }

    @Override
    public boolean method_5753() {
        return true;
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        // Every effect sees the block hit before the beam is removed, so effects that spawn
        // something at the impact point still run on walls.
        for (AbilityEffect abilityEffect : effects) {
            abilityEffect.effect(blockHitResult, this);
        }
        method_31472();
    }

    @Override
    public void method_5773() {
        super.method_5773();
        method_5875(true);
        // Removes the beam once its age passes 50 ticks, whether or not it has hit anything.
        if (field_6012 > 50) method_31472();
    }


    @Override
    protected class_1799 method_7445() {
        return new class_1799(class_1802.field_8162);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return animatableInstanceCache;
    }


    @Override
    protected class_3414 method_7440() {
        return ThematicSounds.BEAM;
    }

    public boolean isIgnoreDamagePunishment() {
        return ignoreDamagePunishment;
    }


}
