package bond.thematic.api.registries.entity;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.gadget.ThematicGadget;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Base of the thrown entities: flies as an arrow does, damages the entity it hits when its owner
 * may hit it, and is gone on a hit (unless it pierces) or after its life. A thrown gadget hands
 * each hit to its gadget. Subclasses add to a hit through {@link #onHurt} and {@link #onHit}.
 */
public class ThematicThrowableEntity extends class_1665 implements GeoEntity {
    private final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);
    private ThematicGadget gadget;
    private class_1799 stack = class_1799.field_8037;
    /**
     * Zero or less deals no damage; method_7454 checks this first.
     */
    protected float damage;
    /** Ticks before the entity is gone in flight. */
    protected int lifeTime = 200;
    /** When set (server side), the flight turns toward this entity every tick. */
    protected class_1297 target;

    protected ThematicThrowableEntity(class_1299<? extends ThematicThrowableEntity> type, class_1937 world) {
        super(type, world);
    }

    protected ThematicThrowableEntity(class_1299<? extends ThematicThrowableEntity> type, class_1937 world, class_1309 owner, float damage) {
        super(type, world);
        this.damage = damage;
        // pierces() is called from this constructor, so an override sees its subclass fields still
        // unset.
        aim(this, owner);
        // A piercing throw is a short stream: straight, without gravity, for a second.
        if (pierces()) {
            method_5875(true);
            lifeTime = 20;
        }
    }

    public ThematicThrowableEntity(class_1299<? extends ThematicThrowableEntity> type, class_1937 world, ThematicGadget gadget) {
        super(type, world);
        this.gadget = gadget;
    }

    /**
     * A gadget's throw deals no damage of its own: its gadget does what the hit does.
     */
    public ThematicThrowableEntity(class_1299<? extends ThematicThrowableEntity> type, class_1937 world, class_1309 thrower, ThematicGadget gadget) {
        // Damage 0, so method_7454 hurts nothing; the gadget is set after the chained constructor
        // has run.
        this(type, world, thrower, 0);
        this.gadget = gadget;
    }

    /**
     * Gives the projectile its owner and places it at the owner's eyes facing the owner's look, not
     * moving.
     */
    public static void aim(class_1665 projectile, class_1309 owner) {
        projectile.method_7432(owner);
        class_243 eye = owner.method_33571();
        projectile.method_5808(eye.field_1352, eye.field_1351, eye.field_1350, owner.method_36454(), owner.method_36455());
    }

    /**
     * Damages the victim as the projectile's owner, when the owner may hit it; true when it did.
     */
    public static boolean hurt(class_1665 projectile, class_1309 victim, float damage) {
        // No living owner, none or of another kind, means no damage.
        if (!(projectile.method_24921() instanceof class_1309 owner) || !ThematicAbility.canHit(owner, victim)) return false;
        return victim.method_5643(projectile.method_48923().method_48803(projectile, owner), damage);
    }

    public void setItem(class_1799 stack) {
        // A copy, so later changes to the caller's stack do not change what this entity holds.
        this.stack = stack.method_7972();
    }

    @Override
    public class_1799 method_7445() {
        return stack;
    }

    /**
     * The owner is never hit by its own throw.
     */
    @Override
    protected boolean method_26958(class_1297 entity) {
        return super.method_26958(entity) && entity != method_24921();
    }

    @Override
    public void method_5773() {
        if (target != null && target.method_5805()) {
            // Aimed at the target's mid-height, not its feet.
            class_243 to = target.method_19538().method_1031(0, target.method_17682() / 2, 0).method_1020(method_19538());
            // Keeps the current speed but never below 0.5, so a slow or stopped throw still
            // reaches the target.
            method_18799(to.method_1029().method_1021(Math.max(0.5, Math.sqrt(method_18798().method_1027()))));
        }
        // Steering comes before the base tick so this tick's move uses the new velocity.
        super.method_5773();
        class_2394 trail = trail();
        if (trail != null) method_37908().method_8406(trail, method_23317(), method_23318(), method_23321(), 0, 0, 0);
        // Gone once age passes lifeTime: a piercing throw with 20 ends at age 21.
        if (field_6012 > lifeTime) method_31472();
    }

    @Override
    protected void method_7454(class_3966 hit) {
        // onHurt runs only when the damage landed on a living victim.
        if (damage > 0 && hit.method_17782() instanceof class_1309 victim && hurt(this, victim, damage)) onHurt(victim);
        // A piercing throw flies on; onHit, which discards it, is skipped.
        if (!pierces()) onHit(hit);
    }

    @Override
    protected void method_24920(class_3965 hit) {
        // A block ends the flight, piercing or not.
        onHit(hit);
    }

    /**
     * After this throw's damage landed on a victim.
     */
    protected void onHurt(class_1309 victim) {
    }

    /**
     * A piercing throw goes on through the entities it hits.
     */
    protected boolean pierces() {
        return false;
    }

    /**
     * The particle left behind every tick, or null.
     */
    protected class_2394 trail() {
        return null;
    }

    /**
     * The end of the flight: the gadget's collision, then the entity is gone.
     */
    protected void onHit(class_239 hit) {
        if (gadget != null) gadget.onCollision(this, hit);
        // Discarded whether or not there is a gadget.
        method_31472();
    }

    /**
     * The living entities within the radius that the owner may hit.
     */
    protected List<class_1309> around(double radius) {
        // Without a living owner nothing counts as hittable.
        if (!(method_24921() instanceof class_1309 owner)) return List.of();
        // Only entities the owner may hit are returned.
        return method_37908().method_8390(class_1309.class, method_5829().method_1014(radius), victim -> ThematicAbility.canHit(owner, victim));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return animatableInstanceCache;
    }
}
