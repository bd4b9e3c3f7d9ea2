/*
 * Exercises the mod's entities inside the TestGame extension. Each test either summons an entity
 * or triggers what spawns it: a suit's ability key, a held item or a command. It then advances the
 * shared game G a set number of ticks and checks health, motion, ownership and what is left near
 * the player. Some tests reach into the sentinel's fight behaviours by list index and call one
 * attack step directly instead of waiting for it to be chosen. Because G is shared, the beam test
 * stops its scheduled work before returning.
 */
package bond.thematic.mod.entity.ai.fight;

import static bond.thematic.TestGame.near;
import static bond.thematic.TestGame.suit;
import static bond.thematic.TestGame.summon;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.entity.ai.SentinelEntity;
import bond.thematic.mod.entity.living.EntityAngryBat;
import bond.thematic.mod.entity.living.EntityBeam;
import bond.thematic.mod.entity.living.EntityExplosiveGel;
import bond.thematic.mod.entity.living.EntityLightningThrow;
import bond.thematic.mod.entity.living.EntityMissile;
import bond.thematic.mod.entity.living.EntityMissileBarrage;
import bond.thematic.mod.entity.living.EntityPiranha;
import bond.thematic.mod.entity.living.EntityTentacle;
import bond.thematic.mod.entity.thrown.EntityGrenade;
import bond.thematic.mod.entity.thrown.PlasmaBallEntity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1293;
import net.minecraft.class_1311;
import net.minecraft.class_1439;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5134;
import net.minecraft.class_5617;
import net.minecraft.class_897;
import net.minecraft.class_898;
import net.minecraft.client.main.Main;
import net.tslat.smartbrainlib.api.core.behaviour.FirstApplicableBehaviour;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** Jobs K1-K11 (with D4 and D16, and the grenade of the start): entities summoned or spawned by what spawns them, then ticked. */
@ExtendWith(TestGame.class)
class EntitiesTest {
    /**
     * Static, so every test in the class drives the same game from TestGame.game(); what one test
     * leaves in the world can reach the next.
     */
    private static final Main G = TestGame.game();

    @Test
    void k1TheSentinelTypeHasItsAttributesAndANaturalSpawn() {
        SentinelEntity sentinel = summon("thematic:sentinel", 4.5, 0.5);

        // Both values are read off a freshly summoned, unhurt sentinel, so they check the type's
        // registered defaults: 1000 from method_6063 and 25 for the field_23721 attribute.
        assertEquals(1000, sentinel.method_6063());
        assertEquals(25, sentinel.method_26825(class_5134.field_23721));
        // Takes the first spawn entry registered through BiomeModifications for the sentinel type;
        // orElseThrow fails the test if the type was never added to natural spawning.
        BiomeModifications.Spawn spawn = BiomeModifications.SPAWNS.stream()
                .filter(s -> s.entityType() == ThematicEntities.SENTINEL_ENTITY_TYPE).findFirst().orElseThrow();
        assertEquals(class_1311.field_6302, spawn.spawnGroup());
        assertEquals(1, spawn.weight());
        // A plain summon command for the barrage entity type must also succeed, judged by its
        // success message.
        assertTrue(TestGame.act("summon thematic:missile_barrage_entity").contains("summoned thematic:missile_barrage_entity"));
    }

    @Test
    void k2ANewSentinelIsFrozenAndUnhittableAndShakesOffStun() {
        SentinelEntity sentinel = summon("thematic:sentinel", 4.5, 0.5);
        // Velocity and a 100-tick stun are set before the first tick, so that single tick must
        // both zero the motion and strip the effect.
        sentinel.method_18799(new class_243(0.5, 0, 0));
        sentinel.method_6092(new class_1293(ThematicStatusEffects.STUN, 100));
        G.tick(1);

        assertEquals(0, sentinel.method_18798().method_1027());
        assertFalse(sentinel.method_5863());
        assertFalse(sentinel.method_6059(ThematicStatusEffects.STUN));
        assertTrue(sentinel.method_5753());
        // After 60 more ticks method_5863 turns true, so the state checked above lasts only a
        // limited time after spawning.
        G.tick(60);
        assertTrue(sentinel.method_5863());
    }

    @Test
    @SuppressWarnings("unchecked")
    void k3TheSentinelsFirstFightMoveShootsAPlasmaBallThatHitsItsTarget() {
        SentinelEntity sentinel = summon("thematic:sentinel", 4.5, 0.5);
        // Index 1 of the fight tasks must be the FirstApplicableBehaviour of attacks; here index 0
        // is cast to TargetMissileAttack, and later tests cast index 1 to ShootAttack and index 2
        // to SlamAttack, so reordering the list breaks these casts.
        FirstApplicableBehaviour<SentinelEntity> attacks = (FirstApplicableBehaviour<SentinelEntity>) sentinel.getFightTasks().getBehaviours().get(1);
        // The stand-in brain keeps no memories, so the attack target is handed to the firing step directly.
        ((TargetMissileAttack<SentinelEntity>) attacks.getBehaviours().get(0)).spawnMissile(sentinel, G.player);

        // get(0) takes the first PlasmaBallEntity near the player and fails if the firing step
        // added none.
        PlasmaBallEntity ball = near(PlasmaBallEntity.class).get(0);
        assertSame(sentinel, ball.method_24921());
        assertEquals(new class_243(6.5, 4.5, 0.5), ball.method_19538());
        // After 40 ticks the player's method_6032 must be 10 below method_6063; the 0.01 tolerance
        // absorbs float rounding in the damage.
        G.tick(40);
        assertEquals(10, G.player.method_6063() - G.player.method_6032(), 0.01);
    }

    @Test
    @SuppressWarnings("unchecked")
    void k3SlamHurtsConfusesAndLiftsWhatIsNearAndTheBeamSweepHurtsOthersOnly() {
        SentinelEntity sentinel = summon("thematic:sentinel", 4.5, 0.5);
        class_1439 golem = summon("minecraft:iron_golem", 4.5, 3.5);
        List<?> attacks = ((FirstApplicableBehaviour<SentinelEntity>) sentinel.getFightTasks().getBehaviours().get(1)).getBehaviours();
        ((SlamAttack<SentinelEntity>) attacks.get(2)).doDelayedAction(sentinel);

        // The golem starts at 100 (the next test asserts this before any hit), so 85 means the
        // slam dealt exactly 15.
        assertEquals(85, golem.method_6032(), 0.01);
        assertTrue(golem.method_6059(ThematicStatusEffects.CONFUSION));
        assertTrue(golem.method_18798().field_1351 > 0.7);
        // Runs the sweep 60 times with step indices 0 to 59; the golem must lose more health,
        // while the sentinel stays at its full 1000.
        for (int i = 0; i < 60; i++) ((ShootAttack<SentinelEntity>) attacks.get(1)).createSweepingLaser(sentinel, i);
        assertTrue(golem.method_6032() < 85);
        assertEquals(1000, sentinel.method_6032());
    }

    @Test
    @SuppressWarnings("unchecked")
    void k3TheBeamSweepsOnlyInTheServersTicks() throws InterruptedException {
        SentinelEntity sentinel = summon("thematic:sentinel", 4.5, 0.5);
        class_1439 golem = summon("minecraft:iron_golem", 4.5, 3.5);
        List<?> attacks = ((FirstApplicableBehaviour<SentinelEntity>) sentinel.getFightTasks().getBehaviours().get(1)).getBehaviours();
        // With this seed the first sweep hits (its draw, after the sentinel's line, is above 0.8).
        Thematic.random.setSeed(0);
        ((ShootAttack<SentinelEntity>) attacks.get(1)).start(sentinel);
        // Gives the scheduler thread time to run the beam's work; the golem must still be at 100
        // afterwards, because the hurting waits for a server tick.
        Thread.sleep(200);

        assertEquals(100, golem.method_6032());
        // The first game tick after the wait is where the golem's health first drops.
        G.tick(1);
        assertTrue(golem.method_6032() < 100);
        // The beam would sweep on for six seconds: it stops here, its last sweep run. The sweep is out of the queue while it
        // runs, so it is taken once it is back there (or the stop has run); cancelled, it does not come back to hurt later tests.
        ScheduledThreadPoolExecutor beams = (ScheduledThreadPoolExecutor) ShootAttack.scheduler;
        List<Runnable> queued;
        // Keeps ticking until the queue holds a periodic task again, or until every queued task is
        // done; copying the queue first gives both checks the same snapshot.
        while ((queued = List.copyOf(beams.getQueue())).stream().noneMatch(task -> ((RunnableScheduledFuture<?>) task).isPeriodic())
                && queued.stream().anyMatch(task -> !((Future<?>) task).isDone())) G.tick(1);
        // cancel(false) does not interrupt a run already in progress, so the loop after it ticks
        // until no scheduler thread is active.
        queued.forEach(task -> ((Future<?>) task).cancel(false));
        while (beams.getActiveCount() > 0) G.tick(1);
    }

    @Test
    void k4AHomingMissileFliesAtTheLockedTargetAndHurtsIt() {
        suit("homing_missile");
        class_1646 villager = summon("minecraft:villager", 3.5, 3.5);
        TestGame.act("attack", "key r");
        EntityMissile missile = near(EntityMissile.class).get(0);

        // getTargetEntity resolves the locked target through G.world and must give back the very
        // villager summoned.
        assertSame(villager, missile.getTargetEntity(G.world));
        G.tick(30);
        assertTrue(missile.method_31481());
        // Expects 11, written as 20 - 1 - 8 to keep the villager's starting 20 and the two
        // separate losses visible.
        assertEquals(20 - 1 - 8, villager.method_6032(), 0.01);
        // One made without effects hurts as well.
        EntityMissile plain = new EntityMissile(G.world, G.player, 4);
        plain.method_33574(G.player.method_33571());
        plain.setTarget(villager);
        G.world.method_8649(plain);
        G.tick(30);
        // Any drop below the earlier 11 shows that this missile also hit.
        assertTrue(villager.method_6032() < 20 - 1 - 8);
    }

    @Test
    void k5TheCorpsBarrageSteersIntoTheTarget() {
        suit("willpower_missile");
        class_1439 golem = summon("minecraft:iron_golem", 0.5, 5.5);
        TestGame.act("attack", "key r");
        // One key press yields exactly 50 barrage entities; after 120 ticks some must be gone and
        // the golem must have lost more than 1.
        assertEquals(50, near(EntityMissileBarrage.class).size());
        TestGame.act("tick 120");

        assertTrue(golem.method_6032() < golem.method_6063() - 1);
        assertTrue(near(EntityMissileBarrage.class).size() < 50);
    }

    @Test
    void aGrenadeGoesOffWhereItLandsAndSparesItsThrower() {
        suit("grenade");
        // Past the reach of its power-2.5 blast (5 blocks) from the thrower, as the game's blast hurts whoever is in it.
        class_1646 villager = summon("minecraft:villager", 0.5, 6.5);
        TestGame.act("key r", "tick 10");

        assertTrue(near(EntityGrenade.class).isEmpty());
        // 20 - 8 = 12, so the villager must end below 12 from the grenade's hit and blast
        // together; the message prints the actual value when this fails.
        assertTrue(villager.method_6032() < 20 - 8, "hit and blast: " + villager.method_6032());
        // The thrower's value still equals method_6063, so neither the hit nor the blast reached
        // the player.
        assertEquals(G.player.method_6063(), G.player.method_6032());
    }

    @Test
    void k6ThePiranhaFromTheDeepHuntsInWaterButNeverItsSummoner() {
        suit("from_the_deep");
        class_1646 villager = summon("minecraft:villager", 3.5, 0.5);
        // Six water blocks from x = -1 to 4 at y 0, z 0 give the piranha water to hunt in;
        // clearing x = 3 later takes the villager out of it.
        for (int x = -1; x <= 4; x++) G.world.method_8501(new class_2338(x, 0, 0), class_2246.field_10382.method_9564());
        TestGame.act("key r", "tick 1");
        EntityPiranha piranha = near(EntityPiranha.class).get(0);

        assertSame(G.player, piranha.getOwner());
        // Before the player strikes anything the piranha has no one to hunt, so even the villager
        // is refused.
        assertFalse(piranha.canAttackTarget(villager));
        // It hunts for the player who last struck it (field_6258).
        TestGame.act("attack");
        assertTrue(piranha.canAttackTarget(villager));
        // The owner is never a valid target, even though it is the player who struck.
        assertFalse(piranha.canAttackTarget(G.player));
        // With the water at x = 3 replaced by air, after one tick the villager is no longer a
        // valid target.
        G.world.method_8501(new class_2338(3, 0, 0), class_2246.field_10124.method_9564());
        G.tick(1);
        assertFalse(piranha.canAttackTarget(villager));
    }

    @Test
    void k7TheBatSwarmLeavesWhenTheAbilityEnds() {
        suit("bat_swarm");
        TestGame.act("key r");

        // One key press gives exactly 8 bats, and the first is owned by the player.
        assertEquals(8, near(EntityAngryBat.class).size());
        assertSame(G.player, near(EntityAngryBat.class).get(0).method_24921());
        // 400 ticks must outlast the ability, after which every bat is gone.
        TestGame.act("tick 400");
        assertTrue(near(EntityAngryBat.class).isEmpty());
    }

    @Test
    void k8TheTentacleThrowsUpThenSlamsDownAndExpires() {
        suit("tentacle_throw");
        class_1439 golem = summon("minecraft:iron_golem", 0.5, 4.5);
        TestGame.act("key r");

        assertEquals(1, near(EntityTentacle.class).size());
        assertTrue(near(EntityTentacle.class).get(0).method_5805());
        assertTrue(golem.method_6032() < 100);
        // Right after the key press the golem is already hurt and moving upward.
        assertTrue(golem.method_18798().field_1351 > 0);
        TestGame.act("tick 9");
        // The vertical speed just before the slam tick is recorded so the slam's pull can be
        // measured against it.
        double rising = golem.method_18798().field_1351;
        // The slam pulls what was thrown down by 2 a tick (with the game's gravity and drag), once however often it was hit.
        TestGame.act("tick 1");
        // The 0.2 tolerance covers gravity and drag; for example, a rising speed of 0.5 must
        // become about -1.5.
        assertEquals(rising - 2, golem.method_18798().field_1351, 0.2);
        TestGame.act("tick 2");
        assertTrue(golem.method_18798().field_1351 < 0);
        TestGame.act("tick 10");
        // After 9 + 1 + 2 + 10 = 22 ticks from the press, the tentacle must have expired.
        assertTrue(near(EntityTentacle.class).isEmpty());
    }

    @Test
    void k9AHandBeamHitsWhatItIsAimedAtAndTheMinigunShootsWhileOn() {
        suit("hand_beam", "minigun_mount");
        class_1439 golem = summon("minecraft:iron_golem", 0.5, 6.5);
        // The key is held down for a single tick and then released; that is enough to create a
        // beam.
        TestGame.act("keydown r", "tick 1", "keyup r");

        assertFalse(near(EntityBeam.class).isEmpty());
        TestGame.act("tick 5");
        // Health after the beam is kept so the minigun's own damage can be measured against it.
        float afterBeam = golem.method_6032();
        assertTrue(afterBeam < 100);
        // The first key f turns the minigun on and, ten ticks later, the second turns it off; the
        // golem must have lost health in between.
        TestGame.act("key f", "tick 10", "key f");
        assertTrue(golem.method_6032() < afterBeam);
    }

    @Test
    void k9TheOrbOfOrbProjectionFliesAtTheClosestTargetAndHurtsIt() {
        suit("orb_projection");
        class_1646 villager = summon("minecraft:villager", 0.5, 5.5);
        // No key is pressed: with the suit alone, within 8 ticks the villager loses exactly 3.
        TestGame.act("tick 8");
        assertEquals(villager.method_6063() - 3, villager.method_6032(), 0.01);
    }

    @Test
    void k10ThrownLightningComesInABurstOfGravityFreeBolts() {
        // The lightning_throw ability's cooldown for this player is used below as the length of
        // the burst.
        int burst = suit("lightning_throw").getAbility("lightning_throw").cooldown(G.player);
        TestGame.act("key r", "tick 2");
        List<EntityLightningThrow> early = near(EntityLightningThrow.class);

        assertTrue(early.size() > 1);
        assertTrue(early.get(0).method_5740());
        // 42 ticks after the press is past the 30 a bolt lasts, so the first bolt is removed while
        // newer ones remain.
        TestGame.act("tick 40");
        // Each bolt lasts 30 ticks while the burst goes on making new ones.
        assertTrue(early.get(0).method_31481());
        assertFalse(near(EntityLightningThrow.class).isEmpty());
        // The burst lasts the cooldown, then its last bolts go.
        TestGame.act("tick " + (burst + 30));
        assertTrue(near(EntityLightningThrow.class).isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    void k10AThrownBoltIsDrawnFromWhereTheDispatcherPutsItInQuadRibbons() {
        EntityLightningThrow bolt = summon("thematic:lightning_entity 3.5 1 3.5");
        List<class_243> drawn = new ArrayList<>();
        // Records only the positions passed to method_22912; every other vertex call is left to
        // the interface's defaults.
        class_4588 lightning = new class_4588() {
            @Override
            public class_4588 method_22912(double x, double y, double z) {
                drawn.add(new class_243(x, y, z));
                return this;
            }
        };
        // Builds the renderer from the factory registered for the bolt's type, with a new
        // dispatcher and the client's field_1772.
        class_897<EntityLightningThrow> renderer = ((class_5617<EntityLightningThrow>) EntityRendererRegistry.FACTORIES.get(bolt.method_5864()))
                .create(new class_5617.class_5618(new class_898(), null, G.client.field_1772));
        // The dispatcher hands over the stack already moved to the bolt, as the camera sees it.
        renderer.method_3936(bolt, 0, 1, new class_4587(), layer -> lightning, 0);

        // Because the stack passed in is new and unmoved, the first vertex must lie within 0.05 of
        // class_243.field_1353.
        assertTrue(drawn.get(0).method_1022(class_243.field_1353) < 0.05, drawn.get(0).toString());
        assertEquals(0, drawn.size() % 4);
        // Each four make one ribbon quad, whose long sides run alike.
        for (int i = 0; i < drawn.size(); i += 4) {
            // Compares the edge from vertex i to i+1 with the edge from i+3 to i+2; a distance
            // within 1e-4 of 0 means both sides are the same vector.
            assertEquals(0, drawn.get(i + 1).method_1020(drawn.get(i)).method_1022(drawn.get(i + 2).method_1020(drawn.get(i + 3))), 1e-4);
        }
    }

    @Test
    void k11ExplosiveGelFliesAndBlowsUpOnlyWhenItsOwnerSneaks() {
        // Holds the gun, uses it once and waits 5 ticks so the gel is in flight before it is
        // inspected.
        TestGame.act("hold thematic:explosivegelgun", "use", "tick 5");
        EntityExplosiveGel gel = near(EntityExplosiveGel.class).get(0);

        assertSame(G.player, gel.method_24921());
        assertTrue(gel.method_18798().field_1350 > 1);
        // The villager is placed 1 block from the gel along the first coordinate, at the gel's
        // method_23321 value for the other.
        class_1646 villager = summon("minecraft:villager", gel.method_23317() + 1, gel.method_23321());
        // Kept in a local so the attacker recorded on the villager can be compared to it by
        // identity after the blast.
        class_1657 owner = G.player;
        TestGame.act("sneak on", "tick 1");
        assertTrue(gel.method_31481());
        // Its blast hurts what is beside it, in its owner's name.
        assertTrue(villager.method_6032() < villager.method_6063());
        assertSame(owner, villager.method_6065());
    }
}
