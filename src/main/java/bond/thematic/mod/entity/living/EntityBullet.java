/*
 * Bullet projectile that, like EntityBeam, passes entity and block hits to its AbilityEffect list.
 * Each tick it also leaves a particle trail and expires after 250 ticks. Effects are copied into a
 * list the bullet owns, so callers can reuse their list. The particle type chosen in the
 * constructor decides the trail's look, and field_11205 is used when none is given.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.particle.RelativeParticleData;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.mod.entity.ThematicEntities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1675;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Default regular projectile.
 */
public class EntityBullet extends class_1665 implements GeoEntity {
    private final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);
    private final float damageModifier;
    private final List<AbilityEffect> effects = new ArrayList<>();
    /**
     * Always false, because it is final and assigned here. isIgnoreDamagePunishment therefore
     * reports false for every bullet.
     */
    private final boolean ignoreDamagePunishment = false;
    private class_2394 particleType = null;

    public EntityBullet(class_1937 world) {
        super(ThematicEntities.BULLET_ENTITY, world);
        this.damageModifier = 0.125f;
    }

    public EntityBullet(class_1937 world, class_1309 shooter, float damageModifier) {
        super(ThematicEntities.BULLET_ENTITY, world);
        this.damageModifier = damageModifier;
        method_7432(shooter);
        this.field_7572 = class_1666.field_7592;
    }

    public EntityBullet(class_1937 world, class_1309 shooter, float damageModifier, List<AbilityEffect> effects) {
        super(ThematicEntities.BULLET_ENTITY, world);
        this.damageModifier = damageModifier;
        // addAll on a null list throws NullPointerException, so this constructor needs a non-null
        // effects list. The five-argument one accepts null.
        this.effects.addAll(effects);
        method_7432(shooter);
        this.field_7572 = class_1666.field_7592;
    }

    public EntityBullet(class_1937 world, class_1309 shooter, float damageModifier, List<AbilityEffect> effects, class_2394 particleType) {
        super(ThematicEntities.BULLET_ENTITY, world);
        this.damageModifier = damageModifier;
        // Null leaves the effect list empty, so hits only remove the bullet.
        if(effects != null)
            this.effects.addAll(effects);
        method_7432(shooter);
        this.field_7572 = class_1666.field_7592;
        this.particleType = particleType;
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        // When no entity was hit, the bullet is removed without running any effect.
        if (entityHitResult.method_17782() == null) {
            method_5768();
            return;
        }
        // Effects run in list order. The two class_1309 forms are skipped when either the hit
        // entity or the owner is not class_1309.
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
        for (AbilityEffect abilityEffect : effects) {
            abilityEffect.effect(blockHitResult, this);
        }
        method_31472();
    }

    @Override
    public void method_5773() {
        super.method_5773();
        method_5875(true);
        // Called with 0.5f on every tick after the base projectile update.
        class_1675.method_7484(this, 0.5f);
        // The trail point is one velocity step behind the bullet and 0.15 higher. At (10, 65, 0)
        // with velocity (2, 0, 0), it is (8, 65.15, 0).
        class_243 spawnPos = new class_243(this.method_23317() - this.method_18798().field_1352, this.method_23318() - this.method_18798().field_1351 + 0.15,
                this.method_23321() - this.method_18798().field_1350);
        // The trail particle, the one the bullet was made with or else field_11205, takes the
        // bullet's current velocity as its motion.
        RelativeParticleData particleData = new RelativeParticleData(particleType != null ? particleType : class_2398.field_11205, spawnPos.field_1352,
                spawnPos.field_1351, spawnPos.field_1350, this.method_18798().field_1352, this.method_18798().field_1351, this.method_18798().field_1350);
        ThematicParticleTypes.RELATIVE_PLAYER_PARTICLE_SYSTEM.spawn(method_37908(), spawnPos, particleData);
        // The lifetime is 250 ticks, five times EntityBeam's, so a bullet that never hits
        // disappears on its own.
        if (field_6012 > 250) method_31472();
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
        return class_3417.field_15045;
    }

    public boolean isIgnoreDamagePunishment() {
        return ignoreDamagePunishment;
    }
}
