/*
 * A hostile mob whose SmartBrainLib brain picks movement and attacks, and whose GeckoLib
 * animations are driven by those choices. Each brain tick, run from method_5958, feeds the two
 * player sensors into three task groups: idle tasks find a target, core tasks move and look, and
 * fight tasks start the first ready attack. Each attack fires a named trigger on the single
 * "sentinel" controller. For its first 60 values of field_6012 the entity plays the spawn
 * animation and is held still. Spawning for reason field_16459 passes only rarely and can bring
 * one or two clones.
 */
package bond.thematic.mod.entity.ai;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.sound.ThematicSounds;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.entity.ai.fight.ShootAttack;
import bond.thematic.mod.entity.ai.fight.SlamAttack;
import bond.thematic.mod.entity.ai.fight.TargetMissileAttack;
import bond.thematic.mod.entity.ai.move.FlyOrWalkTowardTarget;
import bond.thematic.mod.entity.ai.move.ObstructedFly;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1315;
import net.minecraft.class_1588;
import net.minecraft.class_1603;
import net.minecraft.class_1657;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2604;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_4095;
import net.minecraft.class_4110;
import net.minecraft.class_4538;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.tslat.smartbrainlib.api.SmartBrainOwner;
import net.tslat.smartbrainlib.api.core.BrainActivityGroup;
import net.tslat.smartbrainlib.api.core.SmartBrainProvider;
import net.tslat.smartbrainlib.api.core.behaviour.FirstApplicableBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.AnimatableMeleeAttack;
import net.tslat.smartbrainlib.api.core.behaviour.custom.look.LookAtTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.misc.Idle;
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.StrafeTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.InvalidateAttackTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.SetPlayerLookTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.TargetOrRetaliate;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;
import net.tslat.smartbrainlib.api.core.sensor.vanilla.NearbyLivingEntitySensor;
import net.tslat.smartbrainlib.api.core.sensor.vanilla.NearbyPlayersSensor;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class SentinelEntity extends class_1588 implements GeoEntity, SmartBrainOwner<SentinelEntity>, class_1603 {

    // this is the animations that are playable
    public static final RawAnimation SHOOT = RawAnimation.begin().thenPlayAndHold("attack.shoot");
    /**
     * Plays once and ends, unlike SHOOT, which holds its last frame.
     */
    public static final RawAnimation FLY_ONCE = RawAnimation.begin().thenPlay("move.fly");

    /**
     * Per-instance GeckoLib cache, handed back by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    // constructor for the entity
    public SentinelEntity(class_1937 world) {

        super(ThematicEntities.SENTINEL_ENTITY_TYPE, world);
        // Set to 20 before the entity is registered for synced animation below.
        this.field_6194 = 20;
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    // this adds all the attributes i want this entity to have
    public static class_5132.class_5133 createLivingAttributes() {
        // Starts from the mob defaults and overrides five base attribute values; each call
        // replaces that attribute's default.
        return class_1308.method_26828()
                .method_26868(class_5134.field_23717, 256)
                .method_26868(class_5134.field_23716, 1000)
                .method_26868(class_5134.field_23719, 0.45f)
                .method_26868(class_5134.field_23718, 1.d)
                .method_26868(class_5134.field_23721, 25);
    }
    /**
     * Left empty and final, so this entity and its subclasses add nothing here; behaviour comes
     * from the brain tasks instead.
     */
    protected final void method_5959() {
    }
    // the single animation controller: spawn, walk and idle, plus the triggerable attack animations added below
    public static AnimationController<SentinelEntity> sentinelController(SentinelEntity animatable) {
        // The 5 is the transition length between animations; the lambda runs each animation frame,
        // so the spawn clip keeps winning until field_6012 reaches 60.
        return new AnimationController<>(animatable, "sentinel", 5, state -> {
            if (animatable.field_6012 < 60) 
                return state.setAndContinue(DefaultAnimations.SPAWN);
             else if (state.isMoving())
                return state.setAndContinue(DefaultAnimations.WALK);
             else 
                return state.setAndContinue(DefaultAnimations.IDLE);
            
        });
    }


    @Override
    protected void method_5693() {
        super.method_5693();
    }

    @Override
    public void registerControllers(final AnimatableManager.ControllerRegistrar controllers) {
        // The trigger names here must match the strings passed to triggerAnim in getFightTasks, or
        // those calls play nothing.
        controllers.add(sentinelController(this)
                .triggerableAnim("shoot", SHOOT)
                .triggerableAnim("slam", DefaultAnimations.ATTACK_SLAM)
                .triggerableAnim("stomp", DefaultAnimations.ATTACK_STOMP)
                .triggerableAnim("fly", FLY_ONCE)
                .triggerableAnim("beam", DefaultAnimations.ATTACK_CAST)
                .triggerableAnim("swing", DefaultAnimations.ATTACK_SWING)
        );
    }
    /**
     * True only when the item in slot field_6174 is ThematicArmor; any other item, or an empty
     * slot, gives false.
     */
    public boolean shouldAggro(class_1309 defender) {
        if (defender.method_6118(class_1304.field_6174).method_7909() instanceof ThematicArmor) {
            return true;
        }
        return false;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    // immune to fire
    public boolean method_5753() {
        return true;
    }


    // these are smart brain lib overrides for the brain and how the brain functions
    @Override
    protected void method_5958() {
        super.method_5958();
        // Runs after the superclass step, so the brain sees this tick's state; without it none of
        // the task groups below would ever run.
        this.tickBrain(this);
    }

    // Use the default provider
    @Override
    protected class_4095.class_5303<?> method_28306() {
        return new SmartBrainProvider<>(this);
    }

    // Add sensors to let the brain keep track of things, in this case a sensor for nearby players and nearby entities
    @Override
    public List<ExtendedSensor<SentinelEntity>> getSensors() {
        // only players are tracked as nearby living entities
        return ObjectArrayList.of(
                new NearbyPlayersSensor<>(),
                new NearbyLivingEntitySensor<SentinelEntity>().setPredicate((target, entity) ->
                        target instanceof class_1657)
        );
    }

    // Tasks that should run while the entity is idle (i.e. - the brain should NOT attack things or have a target)
    // Each FirstApplicableBehaviour runs only the first of its behaviours that is able to start
    @Override
    public BrainActivityGroup<SentinelEntity> getIdleTasks() {
        // Idle runs for 30 to 59 ticks, since nextInt's upper bound is excluded.
        return BrainActivityGroup.idleTasks(
                new FirstApplicableBehaviour<>(
                        new TargetOrRetaliate<>(),
                        new SetPlayerLookTarget<>()
                ),
                new FirstApplicableBehaviour<>(
                        new Idle<SentinelEntity>().runFor(entity -> Thematic.random.nextInt(30, 60))
                )

        );
    }
    @Override
    public BrainActivityGroup<SentinelEntity> getCoreTasks() {
        // Strafing and chasing wait until field_6012 passes 95, later than the 60-tick spawn hold,
        // so the spawn clip finishes first. LookAtTarget does not start while the BEAM anim data
        // is true, keeping the beam aimed, and runs 40 to 299 ticks. ObstructedFly reacts after
        // 300 and then cools down for 500.
        return BrainActivityGroup.coreTasks(
                new class_4110(40, 300),
                new LookAtTarget<SentinelEntity>()
                        .startCondition((mobEntity) -> !Boolean.TRUE.equals(mobEntity.getAnimData(ThematicEntities.BEAM)))
                        .runFor((entity) -> Thematic.random.nextInt(40, 300)),
                new StrafeTarget<SentinelEntity>()
                        .startCondition(e -> e.field_6012 > 95),
                new FlyOrWalkTowardTarget<SentinelEntity>()
                        .startCondition(e -> e.field_6012 > 95),
                new ObstructedFly<SentinelEntity>().timeBeforeReacting((entity) -> 300).cooldownFor((entity) -> 500)
        );
    }

    // Tasks that should run if the entity has an attack target (i.e. - the entity is actively fighting something)
    @Override
    public BrainActivityGroup<SentinelEntity> getFightTasks() {
        // FirstApplicableBehaviour tries the attacks in this order and starts only the first that
        // can: missile, beam, slam, stomp, swing. So the later melee attacks run mostly while the
        // ranged ones are cooling down (400 each) and slam's 200 has not elapsed.
        return BrainActivityGroup.fightTasks(
                new InvalidateAttackTarget<>(),

                new FirstApplicableBehaviour<SentinelEntity>(
                        new TargetMissileAttack<>()
                                .whenStarting((mobEntity) -> triggerAnim("sentinel", "shoot"))
                                .cooldownFor((entity) -> 400),
                        new ShootAttack<>(10)
                                .whenStarting((mobEntity -> triggerAnim("sentinel", "beam")))
                                .cooldownFor((entity) -> 400),
                        new SlamAttack<>()
                                .startCondition(class_1297::method_24828)
                                .cooldownFor((entity) -> 200)
                                .whenStarting((mobEntity -> {
                                    // The flag is set true when an attack starts and false when it
                                    // stops, so it stays up only for that attack's run.
                                    mobEntity.method_19540(true);
                                    triggerAnim("sentinel", "slam");
                                }))
                                .whenStopping((mobEntity -> mobEntity.method_19540(false))),
                        new AnimatableMeleeAttack<SentinelEntity>(5)
                                .startCondition((mobEntity -> mobEntity.method_24828() && mobEntity.method_5968() != null && mobEntity.method_5968().method_24828()))
                                .whenStarting((mobEntity -> {
                                    mobEntity.method_19540(true);
                                    triggerAnim("sentinel", "stomp");
                                }))
                                .whenStopping((mobEntity -> mobEntity.method_19540(false))),
                        new AnimatableMeleeAttack<SentinelEntity>(3)
                                .whenActivating(mobEntity -> { if (mobEntity.method_5968() != null && mobEntity.method_5968().method_5739(mobEntity) < 16) {
                                    mobEntity.method_5968().method_5643(mobEntity.method_48923().method_48812(mobEntity), 15);
                                    }})
                                .whenStarting((mobEntity -> {
                                    mobEntity.method_19540(true);
                                    triggerAnim("sentinel", "swing");
                                }))
                                .whenStopping((mobEntity -> mobEntity.method_19540(false)))
                )
        );
    }

    /**
     * Left empty, so nothing happens when this method is called.
     */
    @Override
    public void method_7105(class_1309 target, float pullProgress) {

    }
    @Override
    public void method_6007(){
        // While field_6012 is below 60, velocity is zeroed and the superclass step is skipped
        // entirely, so the entity neither moves nor falls during the spawn animation.
        if (field_6012 < 60) {
            method_18800(0, 0, 0);
            return;
        }

        super.method_6007();

    }

    @Override
    public boolean method_5863() {
        // Strictly greater, so at exactly 60 this is still false even though movement has resumed.
        return field_6012 > 60;
    }

    //status effects and such
    @Override
    public void method_5773() {
        super.method_5773();
        // Removed on the tick it is found, so STUN never lasts past the tick after it is applied.
        if (this.method_6059(ThematicStatusEffects.STUN)) {
            this.method_6016(ThematicStatusEffects.STUN);
        }
    }

    @Override
    public void method_31471(class_2604 packet){
        super.method_31471(packet);
    }

    @Override
    public boolean method_49108() {
        // Returns false 60% of the time; the superclass result is consulted only when nextFloat is
        // 0.4 or less.
        if (Thematic.random().nextFloat() > 0.4F){
            return false;
        }
        return super.method_49108();
    }
    @Override
    public void method_6078(class_1282 damageSource) {
        super.method_6078(damageSource);
        // Played after the superclass has handled the death, at the block position the entity died
        // on.
        this.method_37908().method_8396(null, this.method_24515(), ThematicSounds.SENTINEL_DIE, class_3419.field_15251, 1, 1);
    }
    // spawns clones sometimes
    @Override
    public @Nullable class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, @Nullable class_1315 entityData, @Nullable class_2487 entityNbt) {
        // nextInt(100) == 1 gives a 1-in-100 chance. The loop bound is redrawn each pass as 1 or
        // 2. Pass 0 always runs, and pass 1 runs only if that draw is 2, so one clone is spawned,
        // or two with half chance.
        if (spawnReason.equals(class_3730.field_16459) && Thematic.random().nextInt(100) == 1){
            for (int i =0; i < Thematic.random().nextInt(1, 3); i++){
                SentinelEntity dupe = new SentinelEntity(world.method_8410());
                dupe.method_5641(this.method_23317(), this.method_23318(), this.method_23321(), this.method_36454(), this.method_36455());
                // Each clone starts at this entity's position and rotation, with effect field_5907
                // at amplifier 3 for 720000 ticks, its particles hidden.
                dupe.method_6092(new class_1293(ThematicStatusEffects.field_5907, 720000, 3, false, false));
                world.method_8649(dupe);

            }
        }
        // Played on every call, whether or not clones were made.
        this.method_37908().method_8396(null, this.method_24515(), ThematicSounds.SENTINEL_COOP, class_3419.field_15251, 1, 1);
        return super.method_5943(world, difficulty, spawnReason, entityData, entityNbt);
    }
    @Override
    public boolean method_5957(class_4538 world) {
        return super.method_5957(world);
    }
    @Override
    public boolean method_5979(class_1936 world, class_3730 spawnReason) {
        // For reason field_16459, a passing check is turned into false unless nextInt(25) is 1, so
        // about 1 in 25 such spawns go ahead. The superclass check is then run again and its
        // second result returned.
        boolean canSpawn = super.method_5979(world, spawnReason);
        if (canSpawn && spawnReason.equals(class_3730.field_16459) && Thematic.random().nextInt(25) != 1) {
            return false;
        }
        return super.method_5979(world, spawnReason);
    }

    public boolean method_17326() {
        return this.method_16914();
    }
}
