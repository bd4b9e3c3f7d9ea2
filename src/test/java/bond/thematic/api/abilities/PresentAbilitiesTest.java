/*
 * Tests that each ability, once put on a suit through suit and TestGame.wearSuit, works when fired
 * as a player fires it. Key presses, holds, ticks, commands and uses run through TestGame.act, and
 * the asserts then read the shared game G: its server player, world and client. Every test runs in
 * the same game, so a test that changes shared state restores it in a finally block. This covers
 * blocks, the loaded-mod list, key bindings, the client player, GeckoLib's animation cache, a
 * block tag and the cooldown switch. The last two tests check rules that many abilities use:
 * disabled cooldowns and ThematicAbility.canHit.
 */
package bond.thematic.api.abilities;

import static bond.thematic.TestGame.summon;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.abilities.corp.PowerCharge;
import bond.thematic.api.abilities.passive.AbilitySoulSpeed;
import bond.thematic.api.abilities.weapon.ConstructGrabItem;
import bond.thematic.api.callbacks.FallCallback;
import bond.thematic.api.event.EventBus;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.living.EntityBeam;
import bond.thematic.mod.entity.vehicle.EntityArrowPlane;
import com.mojang.authlib.GameProfile;
import com.vicmatskiv.pointblank.client.ClientEventHandler;
import com.vicmatskiv.pointblank.item.GunItem;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1439;
import net.minecraft.class_1493;
import net.minecraft.class_1542;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_238;
import net.minecraft.class_2394;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.minecraft.class_3749;
import net.minecraft.class_4050;
import net.minecraft.class_4970;
import net.minecraft.class_5134;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.loading.object.BakedAnimations;

/** Jobs D1-D24 (D4 and D16 with their entities in EntitiesTest, D17 with its effects in StatusEffectsTest): each ability whose class is in the first commit, given to a suit and fired as a player fires it. */
@ExtendWith(TestGame.class)
class PresentAbilitiesTest {
    /**
     * The one running game that all tests share. Entities, effects and cooldowns left by one test
     * stay for the next unless the test removes them.
     */
    private static final Main G = TestGame.game();
    /**
     * A box two million blocks wide, centred on the origin. Entity queries on it find every
     * matching entity in the test world, however far it has moved.
     */
    private static final class_238 AROUND = new class_238(-1.0E6, -1.0E6, -1.0E6, 1.0E6, 1.0E6, 1.0E6);

    /** Gives jim_gordon (utility 50: cooldowns as set) the i-th ability key ability_i as a suit JSON would, and wears it. */
    private static ThematicArmor suit(String... ids) {
        // Minimum and maximum are both 50, so the stat is fixed rather than rolled. Cooldowns and
        // charge rates then come out the same on every run. The ids are passed through unchanged.
        return TestGame.wearSuit("jim_gordon", "{\"identifier\":\"thematic:utility\",\"minimum\":50,\"maximum\":50}", ids);
    }

    @Test
    void stalkingAMobThatLooksAwayStunsItAndStrengthensThePlayerButAWatcherIsSpared() {
        ThematicAbility stalk = suit("stalk").getAbility("stalk");
        class_1646 villager = summon("minecraft:villager", 0.5, 4.5);
        // First pass: the villager is turned to yaw 180. A full 140-tick hold then leaves it
        // unstunned, which is the spared-watcher case.
        villager.method_5808(0.5, 0, 4.5, 180, 0);
        TestGame.act("keydown r", "tick 140", "keyup r");
        assertFalse(villager.method_6059(ThematicStatusEffects.STUN));

        // Same spot, turned to yaw 0. The same 140-tick hold now procs: the villager gets STUN and
        // a second effect, and the player gets an effect of its own.
        villager.method_5808(0.5, 0, 4.5, 0, 0);
        TestGame.act("keydown r", "tick 140");
        assertTrue(villager.method_6059(ThematicStatusEffects.STUN));
        assertTrue(villager.method_6059(class_1294.field_5909));
        assertTrue(G.player.method_6059(class_1294.field_5910));
        // The proc ends the hold: the key is still down, yet the cooldown runs.
        assertFalse(ThematicAbility.isHeldDown(G.player, "stalk"));
        assertTrue(ThematicAbility.getCooldown(G.player, "stalk") < stalk.cooldown(G.player));
        // Releases R so that the next test does not start with the key held down.
        TestGame.act("keyup r");
    }

    @Test
    void ringChargeRegeneratesAndALanternRefillsIt() {
        PowerCharge charge = (PowerCharge) suit("willpower_charge").getAbility("willpower_charge");
        // One point is gained over 20 ticks, going from 10 to 11. A lantern use then jumps the
        // charge to 200.
        charge.setCharge(G.player, 10);
        G.tick(20);
        assertEquals(11, charge.getCharge(G.player));

        class_2338 lantern = new class_2338(0, 1, 3);
        // Places the block that "use" aims at, two blocks up and three along z from the origin.
        G.world.method_8501(lantern, new class_3749(class_4970.class_2251.method_9637()).method_9564());
        try {
            TestGame.act("use");
            assertEquals(200, charge.getCharge(G.player));
        } finally {
            // Puts the world's block back so that later uses do not hit the lantern.
            G.world.method_8501(lantern, class_2246.field_10124.method_9564());
        }
    }

    @Test
    void holdingTheBeamFiresBeamsAndSpendsCharge() {
        // The beam spends willpower_charge, so both abilities go on the suit. Only the charge
        // object is kept, to read and set its value.
        PowerCharge charge = (PowerCharge) suit("willpower_beam", "willpower_charge").getAbility("willpower_charge");
        charge.setCharge(G.player, 100);
        // Five ticks of holding fire the beam. The extra tick after release lets the release be
        // handled before the asserts.
        TestGame.act("keydown r", "tick 5", "keyup r", "tick 1");

        assertFalse(G.world.method_8333(G.player, AROUND, EntityBeam.class::isInstance).isEmpty());
        assertTrue(charge.getCharge(G.player) < 100);
        // Releasing the hold starts a cooldown of at most 30 ticks.
        assertTrue(ThematicAbility.getCooldown(G.player, "willpower_beam") <= 30);
    }

    @Test
    void theShieldCostsChargeAndGivesResistance() {
        PowerCharge charge = (PowerCharge) suit("willpower_shield", "willpower_charge").getAbility("willpower_charge");
        // 110 is below the 120 the shield costs, so the press does nothing and no effect is given.
        charge.setCharge(G.player, 110);
        TestGame.act("key r", "tick 1");
        assertFalse(G.player.method_6059(class_1294.field_5907), "it needs more than 120");

        charge.setCharge(G.player, 200);
        TestGame.act("key r", "tick 1");
        // Worked case: 200 − 120 = 80. The delta of 1 covers a point regenerated during the tick.
        assertEquals(80, charge.getCharge(G.player), 1, "less 120, maybe plus a regenerated point");
        // The effect's method_5578 value is 20.
        assertEquals(20, G.player.method_6112(class_1294.field_5907).method_5578());
    }

    @Test
    void aSurgeHurtsAndFlashesMobsAround() {
        PowerCharge charge = (PowerCharge) suit("willpower_surge", "willpower_charge").getAbility("willpower_charge");
        charge.setCharge(G.player, 100);
        // A villager 2.5 blocks along z is inside the surge's reach.
        class_1646 villager = summon("minecraft:villager", 0.5, 2.5);
        TestGame.act("key r");

        // The villager's health drops exactly 10 below its maximum.
        assertEquals(villager.method_6063() - 10, villager.method_6032(), 0.01);
        assertTrue(villager.method_6059(ThematicStatusEffects.FLASHED));
        // The charge goes from 100 to 98, give or take one regenerated point.
        assertEquals(98, charge.getCharge(G.player), 1);
        assertTrue(ThematicAbility.getCooldown(G.player, "willpower_surge") > 30);
    }

    @Test
    void equipGivesTheNamedWeaponAndTakesItBackWhenToggledOff() {
        suit("equip_nthmace");
        TestGame.act("key r");
        class_1799 mace = G.player.method_6047();
        // The item is checked by registry id, so any thematic:nthmace stack passes, not one
        // particular instance.
        assertEquals("thematic:nthmace", class_7923.field_41178.method_10221(mace.method_7909()).toString());
        // The given stack is tagged with the ability id that made it.
        assertEquals("equip_nthmace", mace.method_7969().method_10558("ThematicComponentType"));
        // The name carries the wearer's name, which is Player in the test game.
        assertTrue(mace.method_7964().getString().startsWith("Player's "));

        TestGame.act("tick 60");
        // A toggled ability ignores its duration. After 60 ticks the very same stack is still in
        // hand.
        assertEquals(mace, G.player.method_6047(), "a toggle outlasts its duration");
        TestGame.act("key r", "tick 1");
        // The second press toggles it off, and a tick later the main hand is empty.
        assertTrue(G.player.method_6047().method_7960());
    }

    @Test
    @SuppressWarnings("unchecked")
    void reloadHasTheClientReloadTheHeldGunOnlyWithPointBlank() throws ReflectiveOperationException {
        List<class_1657> reloadedBy = new ArrayList<>();
        // Stub gun that records each player tryReload is called for. GeckoLib's controllers and
        // cache are left empty because no animation runs.
        GunItem gun = new GunItem(new class_1792.class_1793(), List.of(), 30, 5, 600) {
            @Override
            public void tryReload(class_1657 player, class_1799 stack) {
                reloadedBy.add(player);
            }

            @Override
            public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
            }

            @Override
            public AnimatableInstanceCache getAnimatableInstanceCache() {
                return null;
            }
        };
        suit("reload");
        // The gun goes in the main hand, where the ability looks for it.
        G.player.method_5673(class_1304.field_6173, new class_1799(gun));
        TestGame.act("key r", "tick 10");
        // Without "pointblank" among the loaded mods, the press never reaches tryReload.
        assertTrue(reloadedBy.isEmpty());
        // Adds the mod id straight into the loader's set, so the ability sees Point Blank as
        // present.
        FabricLoader.getInstance().loadedMods.add("pointblank");
        try {
            TestGame.act("key r");
            // The reload is requested for the client's player, and Point Blank's own reload key is
            // left pressed.
            assertEquals(List.of(G.client.field_1724), reloadedBy);
            assertTrue(ClientEventHandler.RELOAD_KEY.get().method_1434());
        } finally {
            FabricLoader.getInstance().loadedMods.remove("pointblank");
            ClientEventHandler.RELOAD_KEY.get().method_23481(false);
            // Point Blank's reload key took R from ability_0 (the last binding made on a key gets it): the options give it back.
            Field bindings = class_304.class.getDeclaredField("field_1658");
            bindings.setAccessible(true);
            // Each binding registered through Fabric is put back under its own key, so R maps to
            // ability_0 again.
            for (class_304 key : KeyBindingHelper.KEY_BINDINGS) ((Map<class_3675.class_306, class_304>) bindings.get(null)).put(key.method_1429(), key);
        }
    }

    @Test
    void propelledFlightJetsFourFlamesEveryOtherTickOnlyOffTheGround() {
        suit("propelled_flight");
        List<class_2394> flames = new ArrayList<>();
        class_634 connection = G.client.field_1724.field_3944;
        // A client world whose particle method only records each particle type, so flames can be
        // counted without rendering.
        class_638 world = new class_638(connection, class_1937.field_25179) {
            @Override
            public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
                flames.add(particle);
            }
        };
        // flyer stands in as the client player, living in the recording world. The real client
        // player is kept in local.
        class_746 local = G.client.field_1724, flyer = new class_746(G.client, world, connection);
        // The ability reads the client player, so swapping it routes the ability's particles into
        // flames.
        G.client.field_1724 = flyer;
        try {
            TestGame.act("tick 2");
            // While on the ground, two ticks bring no flames.
            assertTrue(flames.isEmpty());
            // The client's player is where the server's is, off the ground once it falls.
            G.player.method_5814(0.5, 10, 0.5);
            TestGame.act("tick 1");
            // Drops whatever the first airborne tick recorded, so the count starts on a clean
            // two-tick window.
            flames.clear();
            TestGame.act("tick 2");
            // One burst in two ticks: two flames of each of the two particle types, in that order.
            assertEquals(List.of(ThematicParticleTypes.field_27783, ThematicParticleTypes.field_27783, ThematicParticleTypes.field_11240, ThematicParticleTypes.field_11240), flames);
        } finally {
            // Puts the real client player back. Without this, later tests would drive flyer.
            G.client.field_1724 = local;
        }
    }

    @Test
    void animalWhispererTamesByTouchThenWaits() {
        suit("animal_whisperer");
        class_1493 wolf = summon("minecraft:wolf", 1.5, 0.5);

        // "useon" on the wolf beside the player reports the taming in its output, and the wolf's
        // owner becomes the player.
        assertTrue(TestGame.act("useon").contains("tamed"));
        assertEquals(G.player.method_5667(), wolf.method_6139());
        class_1493 other = summon("minecraft:wolf", 0.5, 1.0);
        TestGame.act("useon");
        // A second wolf, used right after, stays untamed because the ability is waiting.
        assertFalse(other.method_6181());
    }

    /** The smelting recipes come from the test data pack, src/test/resources/data/test/recipes. */
    @Test
    void livingFurnaceSmeltsOneItemButNotStone() {
        // The items are given before the suit, so cobblestone fills slot 0 and raw iron fills slot
        // 1.
        TestGame.act("give minecraft:cobblestone 2", "give minecraft:raw_iron 2");
        suit("living_furnace");
        G.tick(1);

        // After a single tick, the smelted result is in the inventory.
        assertTrue(G.player.method_31548().method_7379(new class_1799(class_1802.field_8620)));
        assertEquals(2, G.player.method_31548().method_5438(0).method_7947(), "cobblestone is never smelted");
        // Only one of the two raw iron is used: slot 1 goes from 2 to 1.
        assertEquals(1, G.player.method_31548().method_5438(1).method_7947(), "one raw iron a time");
    }

    /** As soul_speed's, the boost has the game's soul speed id, so the game takes it off as the player steps off onto another block. */
    @Test
    void snowSpeedAddsSpeedOnSnowBlocksUntilThePlayerWalksOff() {
        suit("snow_speed");
        var speed = G.player.method_5996(class_5134.field_23719);
        // The speed value from before the block is placed, so the boost can be measured against
        // it.
        double walking = speed.method_6194();
        try {
            TestGame.act("/setblock 0 -1 0 minecraft:snow_block", "tick 1");
            // Worked case: the boost is 0.15 × 1.35 = 0.2025. If walking were 0.1, the expected
            // value would be 0.3025.
            assertEquals(walking + 0.15 * 1.35, speed.method_6194(), 0.001);

            // 0.6 along x per tick carries the player past x = 1 within two ticks, off the block
            // at x = 0.
            G.player.method_18800(0.6, 0, 0);
            TestGame.act("tick 2");
            assertTrue(G.player.method_23317() > 1);
            assertEquals(walking, speed.method_6194(), 0.001);
        } finally {
            // Stone goes back under the spawn point so that later tests stand on a plain block.
            TestGame.act("/setblock 0 -1 0 minecraft:stone");
        }
    }

    /** The boost has the game's own soul speed id, so the game takes it off as the player steps off onto another block. */
    @Test
    void soulSpeedAddsSpeedOnSoulBlocksUntilThePlayerWalksOff() {
        class_3481.field_23063.add(class_2246.field_10114); // as the game's tag data lists it
        try {
            suit("soul_speed");
            TestGame.act("/setblock 0 -1 0 minecraft:soul_sand", "tick 1");
            var speed = G.player.method_5996(class_5134.field_23719);
            // The modifier under SOUL_SPEED_BOOST_ID has the amount 0.03 × 1.35 = 0.0405.
            assertEquals(0.03 * 1.35, speed.method_6199(AbilitySoulSpeed.SOUL_SPEED_BOOST_ID).method_6186(), 0.001);

            G.player.method_18800(0.6, 0, 0);
            TestGame.act("tick 2");
            assertTrue(G.player.method_23317() > 1);
            // After stepping off, the modifier is gone entirely rather than set to zero.
            assertNull(speed.method_6199(AbilitySoulSpeed.SOUL_SPEED_BOOST_ID));
        } finally {
            TestGame.act("/setblock 0 -1 0 minecraft:stone");
        }
    }

    @Test
    void crouchingFiveTimesByAVillagerMakesABaby() {
        suit("villager_whisperer");
        // Five sneak toggles, as the pose mixin reports each change of pose.
        Runnable crouchFiveTimes = () -> {
            for (int i = 0; i < 5; i++) {
                // Even i goes from field_18076 to field_18081 and odd i goes back. Five calls give
                // five pose changes, ending in field_18081.
                class_4050 from = i % 2 == 0 ? class_4050.field_18076 : class_4050.field_18081;
                EventBus.firePoseChangeEvent(G.player, from, from == class_4050.field_18076 ? class_4050.field_18081 : class_4050.field_18076);
            }
        };
        crouchFiveTimes.run();
        // With no villager nearby, no villager is created and no cooldown starts.
        assertTrue(G.world.method_8333(G.player, AROUND, class_1646.class::isInstance).isEmpty());
        assertEquals(0, ThematicAbility.getCooldown(G.player, "villager_whisperer"), "no villager: no cooldown");

        summon("minecraft:villager", 2.5, 0.5);
        crouchFiveTimes.run();
        // A villager near the player is now a baby.
        assertTrue(G.world.method_8333(G.player, AROUND, class_1646.class::isInstance).stream().anyMatch(v -> ((class_1646) v).method_6109()));
        // Exactly 2400 ticks, because no tick has run since the proc.
        assertEquals(2400, ThematicAbility.getCooldown(G.player, "villager_whisperer"));
    }

    @Test
    void summonGolemPutsANamedGolemBesideThePlayerThatTurnsOnItsAttacker() {
        suit("summon_golem");
        class_1646 villager = summon("minecraft:villager", 0.5, 4.5);
        TestGame.act("key r");
        List<class_1297> golems = G.world.method_8333(G.player, AROUND, class_1439.class::isInstance);
        // Exactly one golem exists, so the press summoned one.
        assertEquals(1, golems.size());
        assertEquals("Player's Iron Golem", golems.get(0).method_5797().getString());
        // The cooldown is 120 ticks, with a delta of 1 for a tick that may have passed.
        assertEquals(120, ThematicAbility.getCooldown(G.player, "summon_golem"), 1);

        // The villager is named as the attacker of the player. After one tick the golem targets
        // that villager.
        TestGame.act("/damage @s 2 minecraft:mob_attack by @e[type=minecraft:villager]", "tick 1");
        assertSame(villager, ((class_1439) golems.get(0)).method_5968());
    }

    /** With F1: the pound's animation reaches the client, where the suit's "ArmorAnimations" controller plays it (first person). */
    @Test
    void groundPoundOnlyFromTheGroundLaunchesAndItsLandingHurtsAround() throws InterruptedException {
        // The suit's baked animations, as GeckoLib loads them from the resource packs.
        class_2960 file = new class_2960("thematic", "animations/armor/pound.animation.json");
        // A one-length, play-once "groundpound" animation is stored under the path the suit's
        // animation file resolves to. The trigger can then find it without loading resource packs.
        GeckoLibCache.getBakedAnimations().put(file, new BakedAnimations(Map.of("groundpound", new Animation("groundpound", 1, Animation.LoopType.PLAY_ONCE))));
        try {
            ThematicArmor armor = suit("ground_pound");
            class_1646 villager = summon("minecraft:villager", 0.5, 2.5);
            // Marks the player as airborne. The press is refused and the cooldown stays at zero.
            G.player.method_24830(false);
            TestGame.act("key r");
            assertEquals(0, ThematicAbility.getCooldown(G.player, "ground_pound"), "airborne: blocked");

            TestGame.act("key r");
            assertTrue(ThematicAbility.getCooldown(G.player, "ground_pound") > 0);
            // The chest-slot stack's GeoItem id selects the animation manager of the suit the
            // client player wears.
            long id = GeoItem.getId(G.client.field_1724.method_6118(class_1304.field_6174));
            assertTrue(armor.getAnimatableInstanceCache().getManagerForId(id).getAnimationControllers().get("ArmorAnimations").isPlayingTriggeredAnimation());
            // The ability's scheduler thread hands the upward push to the server, whose next tick carries the player up.
            Thread.sleep(50);
            TestGame.act("tick 1");
            // After the server tick, the player is higher than y = 1.
            assertTrue(G.player.method_23318() > 1);
            // The push down, 1350 ms on, waits for a tick too: between ticks nothing moves the player.
            double rising = G.player.method_18798().field_1351;
            Thread.sleep(1500);
            assertEquals(rising, G.player.method_18798().field_1351);
            TestGame.act("tick 1");
            // Landing is fired by hand. Only then are mobs around hurt and given CONFUSION.
            FallCallback.EVENT.invoker().interact(G.player); // what the fall mixin fires on landing
            assertTrue(villager.method_6032() < villager.method_6063());
            assertTrue(villager.method_6059(ThematicStatusEffects.CONFUSION));
        } finally {
            // Removes the injected animation so the cache holds only what the game loaded.
            GeckoLibCache.getBakedAnimations().remove(file);
        }
    }

    @Test
    void braceletsAbsorbProjectilesWhileHeldUntilTheTwentiethEndsTheHold() {
        suit("bracelet_reflect");
        // The arrow is only the direct source of the damage, so each hit counts as a projectile
        // hit.
        class_1665 arrow = summon("minecraft:arrow", 0.5, 3.5);
        TestGame.act("keydown r", "tick 1");
        // Nineteen 1-point projectile hits while held leave health full, and the count reaches 19.
        for (int i = 0; i < 19; i++) G.player.method_5643(G.player.method_48923().method_48803(arrow, null), 1);
        assertEquals(G.player.method_6063(), G.player.method_6032());
        assertEquals(19, ThematicAbility.getInteger(G.player, "reflect_amount"));

        G.player.method_5643(G.player.method_48923().method_48803(arrow, null), 1);
        // The twentieth hit lands for 1 point, the hold ends and the cooldown starts.
        assertEquals(G.player.method_6063() - 1, G.player.method_6032());
        assertFalse(ThematicAbility.isHeldDown(G.player, "bracelet_reflect"));
        assertTrue(ThematicAbility.getCooldown(G.player, "bracelet_reflect") > 0);
    }

    @Test
    void aReadyBuzzerParryShocksTheMeleeAttackerAndEndsTheHold() {
        suit("buzzer_parry");
        class_1646 villager = summon("minecraft:villager", 0.5, 1.5);
        // Seven ticks of holding make the parry ready. The villager's melee hit then triggers it.
        TestGame.act("keydown r", "tick 7", "/damage @s 2 minecraft:mob_attack by @e[type=minecraft:villager]");

        assertTrue(villager.method_6059(ThematicStatusEffects.SHOCK));
        assertTrue(villager.method_6059(ThematicStatusEffects.FLASHED));
        // The attacker is shocked, flashed and hurt.
        assertTrue(villager.method_6032() < villager.method_6063());
        assertFalse(ThematicAbility.isHeldDown(G.player, "buzzer_parry"));
        assertTrue(ThematicAbility.getCooldown(G.player, "buzzer_parry") > 0);
    }

    @Test
    void thornsHurtTheMeleeAttackerBack() {
        suit("thorns");
        class_1646 villager = summon("minecraft:villager", 0.5, 1.5);
        TestGame.act("/damage @s 4 minecraft:mob_attack by @e[type=minecraft:villager]");

        assertEquals(G.player.method_6063() - 4, G.player.method_6032());
        // Worked case: a 4-point hit costs the player 4 and costs the villager 2, half of the
        // damage.
        assertEquals(villager.method_6063() - 2, villager.method_6032());
    }

    @Test
    void grabConstructDragsTheLockedTargetInFront() {
        suit("grab_construct");
        class_1646 villager = summon("minecraft:villager", 3.5, 0.5);
        // Puts an item on the villager's head, so the test can show the construct replaces it.
        villager.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8477));
        // "attack" locks the villager as the target before R fires the grab.
        TestGame.act("attack", "key r", "tick 1");

        assertTrue(villager.method_6118(class_1304.field_6169).method_7909() instanceof ConstructGrabItem);
        assertTrue(TestGame.near(class_1542.class).stream().anyMatch(item -> item.method_6983().method_7909() == class_1802.field_8477), "what it wore on its head drops");
        // The target is pulled to 9 blocks in front along z, to within 0.01.
        assertEquals(G.player.method_23321() + 9, villager.method_23321(), 0.01);
        assertTrue(villager.method_6032() < villager.method_6063() - 3);
        assertTrue(ThematicAbility.isActive(G.player, "grab_construct"));
    }

    @Test
    void flightKeepsThePlayerFlyingOnlyWhileToggledOn() {
        suit("flight");
        TestGame.act("key r");
        // Flight is switched on, but the flying flag is set by hand here, as the player's jump
        // would set it.
        G.player.method_31549().field_7479 = true;
        G.tick(2);
        assertTrue(G.player.method_31549().field_7479);
        G.player.method_5643(G.player.method_48923().method_48827(), 5);
        // With flight on, the 5 points from this source are all cancelled.
        assertEquals(G.player.method_6063(), G.player.method_6032(), "no fall damage");

        TestGame.act("key r", "tick 1");
        assertFalse(G.player.method_31549().field_7479);
    }

    @Test
    void anotherPlayersHitKnocksTheFlyerOutOfFlightToFall() {
        suit("flight");
        TestGame.act("key r");
        G.player.method_31549().field_7479 = true;
        G.player.method_5814(0.5, 10, 0.5);
        // A fresh server player, never added to the world, is the attacker. That makes the hit
        // come from another player.
        G.player.method_5643(G.player.method_48923().method_48802(new class_3222(G.server, G.world, new GameProfile(UUID.randomUUID(), "Other"))), 1);
        TestGame.act("tick 1");

        assertFalse(ThematicAbility.isActive(G.player, "flight"));
        assertFalse(G.player.method_31549().field_7479);
        // From y = 10, a single tick of falling leaves the player above 9.5.
        assertTrue(G.player.method_23318() > 9.5, "it falls as gravity pulls it, not to the ground at once");
    }

    @Test
    void arrowPlaneIsSummoned() {
        suit("arrow_plane");
        TestGame.act("key r");

        assertEquals(1, G.world.method_8333(G.player, AROUND, EntityArrowPlane.class::isInstance).size());
    }

    @Test
    void maceTwirlStunsAndGrindsMobsAround() {
        suit("mace_twirl");
        class_1646 villager = summon("minecraft:villager", 0.5, 3.5);
        // The mace is held before R, and two ticks give the spin time to hit.
        TestGame.act("hold thematic:nthmace", "key r", "tick 2");

        assertTrue(villager.method_6059(ThematicStatusEffects.STUN));
        // The villager loses more than 2.5 health.
        assertTrue(villager.method_6032() < villager.method_6063() - 2.5);
    }

    // The rules the abilities rest on.

    @Test
    void withCooldownsDisabledAPressCanBeRepeatedAtOnce() {
        // Cooldowns are switched off for the whole game, so the finally block must switch them
        // back on for later tests.
        Thematic.config.disableCooldowns(true);
        try {
            suit("summon_golem");
            TestGame.act("key r", "key r");
            // Two presses with no tick between them give two golems, and no cooldown is recorded.
            assertEquals(2, G.world.method_8333(G.player, AROUND, class_1439.class::isInstance).size());
            assertEquals(0, ThematicAbility.getCooldown(G.player, "summon_golem"));
        } finally {
            Thematic.config.disableCooldowns(false);
        }
    }

    @Test
    void canHitSparesTeammatesUnlessFriendlyFireAndNeverHitsArmorStands() {
        class_1646 a = summon("minecraft:villager", 2.5, 0.5), b = summon("minecraft:villager", 0.5, 2.5);
        // The armor stand is created by summon, but only class_1297 is declared here, so it is
        // cast to class_1309 for canHit.
        class_1297 stand = summon("minecraft:armor_stand", 0.5, -1.5);
        assertTrue(ThematicAbility.canHit(a, b));
        assertFalse(ThematicAbility.canHit(a, a));
        assertFalse(ThematicAbility.canHit(a, (class_1309) stand));

        class_269 scoreboard = G.world.method_8428();
        // The scoreboard belongs to the shared world. The team is reused when an earlier run
        // already made it, because creating a duplicate name would fail.
        class_268 team = scoreboard.method_1153("d_allies") != null ? scoreboard.method_1153("d_allies") : scoreboard.method_1171("d_allies");
        scoreboard.method_1172(a.method_5820(), team);
        scoreboard.method_1172(b.method_5820(), team);
        // With method_1135 set to false, teammates are spared. Setting it back to true makes them
        // hittable again.
        team.method_1135(false);
        assertFalse(ThematicAbility.canHit(a, b));
        team.method_1135(true);
        assertTrue(ThematicAbility.canHit(a, b));

        // Health set to 0 makes b dead, and canHit refuses it even though friendly fire is on.
        b.method_6033(0);
        assertFalse(ThematicAbility.canHit(a, b), "not the dead");
    }
}
