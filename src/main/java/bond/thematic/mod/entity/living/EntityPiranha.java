/*
 * Defines a fish mob built on class_1642 that can have an owner and only goes after targets that
 * pass its water checks. One shared predicate keeps it off its owner and off other piranhas with
 * the same owner. The target goal, method_18395 and the attack goal all go through that predicate.
 * Whether it is in underwater mode decides three things: which navigator method_5790 installs,
 * whether method_6091 swims with its own drag, and which branch PiranhaMoveControl takes. The
 * ranged-attack methods are empty.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.mod.collections.jl.JL1;

import java.util.function.Predicate;

import net.minecraft.class_11;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1335;
import net.minecraft.class_1396;
import net.minecraft.class_1400;
import net.minecraft.class_1409;
import net.minecraft.class_1412;
import net.minecraft.class_1603;
import net.minecraft.class_1642;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_4538;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7;

import org.jetbrains.annotations.Nullable;

public class EntityPiranha
        extends class_1642
        implements class_1603
{
    /**
     * Both navigators are built once in the constructor, and method_5790 swaps them into
     * field_6189 rather than rebuilding them.
     */
    protected final class_1412 waterNavigation;
    protected final class_1409 landNavigation;

    /**
     * Set only through setTargetingUnderwater. When true, it forces underwater mode even without a
     * wet target, and it makes the move control add lift on every tick.
     */
    boolean targetingUnderwater;
    /**
     * Null until setOwner is called. While it is null, both owner rules in the predicate are
     * skipped.
     */
    private class_1309 owner = null;

    /**
     * Reads owner at each test, so setOwner also affects goals already built in method_7208.
     * Example: two piranhas with the same owner never pick each other, while with no owner both
     * rules pass and the target's method_6102 decides.
     */
    private final Predicate<class_1309> CAN_ATTACK_PREDICATE = (livingEntity) -> {
        if ((livingEntity instanceof EntityPiranha fish) && (fish.getOwner() != null && owner != null && fish.getOwner() == owner))
            return false;

        if (owner != null && livingEntity == owner)
            return false;

        return livingEntity.method_6102();
    };

    public EntityPiranha(class_1937 world) {
        this(JL1.PIRANHA, world);
    }

    /**
     * Installs the custom move control and a zero path penalty for class_7.field_18, then creates
     * both navigators for this world.
     */
    public EntityPiranha(class_1299<? extends EntityPiranha> entityType, class_1937 world) {
        super(entityType, world);
        this.field_6207 = new PiranhaMoveControl(this);
        this.method_5941(class_7.field_18, 0.0F);
        this.waterNavigation = new class_1412(this, world);
        this.landNavigation = new class_1409(this, world);
    }

    /**
     * Starts from class_1308.method_26828 and overrides five attribute values.
     */
    public static class_5132.class_5133 createFishAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23727, 0.0)
                .method_26868(class_5134.field_23716, 10.0)
                .method_26868(class_5134.field_23721, 10.0)
                .method_26868(class_5134.field_23719, 0.5)
                .method_26868(class_5134.field_23717, 64.0);
    }

    /**
     * Rejects null first, so the later calls never see it. A target is then accepted only if it
     * passes the predicate, the piranha is in underwater mode, and thematic$canHit accepts
     * field_6258.
     */
    @Override
    public boolean method_18395(class_1309 target) {
        return target != null && CAN_ATTACK_PREDICATE.test(target) && this.isTargetingUnderwater() && target.thematic$canHit(this.field_6258);
    }

    public class_1309 getOwner(){
        return owner;
    }

    public void setOwner(class_1309 owner) {
        this.owner = owner;
    }

    @Override
    protected void method_7208() {
        // The attack goal runs at a speed of 3. The target goal uses the shared predicate, so the
        // owner and same-owner fish are never chosen.
        this.field_6201.method_6277(1, new PiranhaAttackGoal(this, 3));
        this.field_6185.method_6277(1, new class_1400<>(this, class_1309.class, 0, false, false, CAN_ATTACK_PREDICATE));
    }

    @Override
    public boolean method_5957(class_4538 world) {
        return world.method_8606(this);
    }

    /**
     * Uses the same filters as method_18395 but without the underwater-mode check, and the target
     * must also pass method_5799. The attack goal uses it to decide both whether to start and
     * whether to continue.
     */
    public boolean canAttackTarget(@Nullable class_1309 target) {
        if (target != null && CAN_ATTACK_PREDICATE.test(target) && target.thematic$canHit(this.field_6258))
            return target.method_5799();

        return false;
    }

    @Override
    public boolean method_5675() {
        return !this.method_5681();
    }

    /**
     * True when the flag is set, or when there is a current target that passes method_5799. With
     * no flag and no target, it is false.
     */
    boolean isTargetingUnderwater() {
        if (this.targetingUnderwater)
            return true;

        class_1309 livingEntity = this.method_5968();
        return livingEntity != null && livingEntity.method_5799();
    }

    public void setTargetingUnderwater(boolean targetingUnderwater) {
        this.targetingUnderwater = targetingUnderwater;
    }

    /**
     * Only on the controlling side, in water and in underwater mode: it applies the input at 0.01,
     * moves, then keeps 90% of the velocity. Without new input a speed of 1.0 falls to 0.9, then
     * 0.81. In every other case the superclass movement runs.
     */
    @Override
    public void method_6091(class_243 movementInput) {
        if (this.method_6034() && this.method_5799() && this.isTargetingUnderwater()) {
            this.method_5724(0.01F, movementInput);
            this.method_5784(class_1313.field_6308, this.method_18798());
            this.method_18799(this.method_18798().method_1021(0.9));
        } else
            super.method_6091(movementInput);
    }

    /**
     * Server only, and recomputed on each call, so leaving the water or losing a wet target
     * switches back to land navigation and clears the swimming flag.
     */
    @Override
    public void method_5790() {
        if (!this.method_37908().field_9236) {
            if (this.method_6034() && this.method_5799() && this.isTargetingUnderwater()) {
                this.field_6189 = this.waterNavigation;
                this.method_5796(true);
            } else {
                this.field_6189 = this.landNavigation;
                this.method_5796(false);
            }
        }
    }

    /**
     * True when the end block of the current path is less than 4 in squared distance, that is
     * within 2 blocks. False when there is no path or no end.
     */
    protected boolean hasFinishedCurrentPath() {
        class_11 path = method_5942().method_6345();

        if (path != null) {
            class_2338 blockPos = path.method_48();
            if (blockPos != null) {
                double distance = this.method_5649(blockPos.method_10263(), blockPos.method_10264(), blockPos.method_10260());
                return distance < 4.0;
            }
        }

        return false;
    }

    /**
     * Left empty, as is shootAt, so ranged attacks do nothing.
     */
    @Override
    public void method_7105(class_1309 target, float pullProgress) {

    }

    public void shootAt(class_1309 target, float pullProgress) {

    }

    private static class PiranhaMoveControl extends class_1335 {
        private final EntityPiranha piranhaEntity;

        public PiranhaMoveControl(EntityPiranha piranhaEntity) {
            super(piranhaEntity);
            this.piranhaEntity = piranhaEntity;
        }

        @Override
        public void method_6240() {
            class_1309 livingEntity = this.piranhaEntity.method_5968();

            if (this.piranhaEntity.isTargetingUnderwater() && this.piranhaEntity.method_5799()) {
                // The && binds tighter than ||, so lift of 0.002 per tick is added when a target
                // is above, or whenever the flag is set, even with no target.
                if (livingEntity != null && livingEntity.method_23318() > this.piranhaEntity.method_23318() || this.piranhaEntity.targetingUnderwater) {
                    this.piranhaEntity.method_18799(this.piranhaEntity.method_18798().method_1031(0, 0.002, 0));
                }

                // When the move state is not class_1336.field_6378 or navigation is idle, forward
                // speed drops to 0 and no push is added.
                if (this.field_6374 != class_1336.field_6378 || this.piranhaEntity.method_5942().method_6357()) {
                    this.piranhaEntity.method_6125(0);
                    return;
                }

                double dx = this.field_6370 - this.piranhaEntity.method_23317();
                double dy = this.field_6369 - this.piranhaEntity.method_23318();
                double dz = this.field_6367 - this.piranhaEntity.method_23321();
                double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);

                // Only dy is normalized; dx and dz stay in blocks. The horizontal push below
                // therefore grows with distance, while the vertical push stays within speed * 0.1.
                dy /= dist;
                // Radians to degrees
                float yawDegrees = (float)(class_3532.method_15349(dz, dx) * 57.2957763671875) - 90.0F;
                // Yaw turns at most 90 degrees per tick toward the heading, and the next line
                // matches the body yaw to it.
                this.piranhaEntity.method_36456(this.method_6238(this.piranhaEntity.method_36454(), yawDegrees, 90));
                this.piranhaEntity.field_6283 = this.piranhaEntity.method_36454();
                float attackSpeed = (float)(this.field_6372 * this.piranhaEntity.method_26825(class_5134.field_23719));
                // Speed moves one eighth of the way from the current movement speed toward
                // attackSpeed. Example: from 0.4 toward 1.2 gives 0.4 + 0.125 * 0.8 = 0.5.
                float speed = class_3532.method_16439(0.125F, this.piranhaEntity.method_6029(), attackSpeed);

                this.piranhaEntity.method_6125(speed);
                this.piranhaEntity.method_18799(this.piranhaEntity.method_18798().method_1031((speed * dx * 0.005), (speed * dy * 0.1), (speed * dz * 0.005)));
            } else {
                // Outside underwater mode or out of water, a fish not on the ground sinks by 0.008
                // per tick before the normal move control runs.
                if (!this.piranhaEntity.method_24828())
                    this.piranhaEntity.method_18799(this.piranhaEntity.method_18798().method_1031(0, -0.008, 0));

                super.method_6240();
            }
        }
    }


    /**
     * Wraps the superclass attack goal so it only starts, or keeps running, while canAttackTarget
     * accepts the current target.
     */
    private static class PiranhaAttackGoal extends class_1396 {
        private final EntityPiranha fishEntity;

        public PiranhaAttackGoal(EntityPiranha piranha, double speed) {
            super(piranha, speed, false);
            this.fishEntity = piranha;
        }

        @Override
        public boolean method_6264() {
            return super.method_6264() && this.fishEntity.canAttackTarget(this.fishEntity.method_5968());
        }

        @Override
        public boolean method_6266() {
            return super.method_6266() && this.fishEntity.canAttackTarget(this.fishEntity.method_5968());
        }
    }

}
