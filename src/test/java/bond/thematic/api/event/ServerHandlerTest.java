/*
 * Tests each ServerHandler listener by firing the game event it listens to and checking what
 * changed in the shared game from TestGame.game(). The events are ticks, attacks, entity loads,
 * deaths and uses. Each test starts from TestGame.reset and, in most cases, resets again in a
 * finally block. Config values a test changes are put back to fixed values there, because every
 * test class sees the same game. killWithTheModsDrop swaps g.player for a player whose death drop
 * goes through the mod's mixin, and g.player then follows the respawned copy.
 */
package bond.thematic.api.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.mixin.core.PlayerDropInventoryMixin;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.stat.Stats;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.inventory.InventoryComponent;
import bond.thematic.mod.Base;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.collections.jl.JL1;
import bond.thematic.mod.entity.living.EntityAngryPlayer;
import bond.thematic.mod.entity.living.EntityFootprint;
import com.vicmatskiv.pointblank.item.FireMode;
import com.vicmatskiv.pointblank.item.FireModeInstance;
import com.vicmatskiv.pointblank.item.GunItem;
import java.util.List;
import java.util.UUID;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1646;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;

/** Jobs G1-G8: what ServerHandler's listeners do when the game fires the events they listen to. */
class ServerHandlerTest {
    /**
     * Every instance gets the same shared game. g.player is reassigned by killWithTheModsDrop, and
     * TestGame reads it through g.
     */
    private final Main g = TestGame.game();

    private boolean holds(String id) {
        // True when any inventory stack's registry id, as text, equals id. This lets ids be
        // written as the config writes them.
        return g.player.method_31548().method_43256(s -> class_7923.field_41178.method_10221(s.method_7909()).toString().equals(id));
    }

    @Test
    void g1HittingAMobLocksItAsTheTarget() {
        TestGame.reset();
        TestGame.act("summon minecraft:villager", "attack");
        // The villager is found within 4 blocks of the player's box, which is where the summon put
        // it.
        class_1297 villager = g.world.method_8333(g.player, g.player.method_5829().method_1014(4), class_1646.class::isInstance).get(0);
        assertSame(villager, EntityComponents.TARGET.get(g.player).getTarget(g.world));
        // Clears the lock so that later tests do not start with a stale target.
        EntityComponents.TARGET.get(g.player).lockTarget(null);
    }

    @Test
    void g2AGivenGunIsSetUpEachTickAndAnEmptiedConstructGunVanishes() {
        TestGame.reset();
        FireModeInstance single = new FireModeInstance(UUID.randomUUID(), FireMode.SINGLE);
        FireModeInstance automatic = new FireModeInstance(UUID.randomUUID(), FireMode.AUTOMATIC);
        // A stub gun with two fire modes. GeckoLib controllers and cache are left empty because
        // nothing is animated.
        GunItem gun = new GunItem(new class_1792.class_1793(), List.of(single, automatic), 30, 5, 600) {
            @Override
            public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
            }

            @Override
            public AnimatableInstanceCache getAnimatableInstanceCache() {
                return null;
            }
        };
        class_1799 given = new class_1799(gun), construct = new class_1799(gun), untagged = new class_1799(gun);
        given.method_7948().method_10582("ThematicComponentType", "equip");
        // The "equip" stack has 12 rounds in the automatic mode.
        GunItem.setAmmo(given, automatic, 12);
        construct.method_7948().method_10582("ThematicComponentType", "construct");
        construct.method_7948().method_10569("color", 1);
        // The construct gun is marked used and given a colour before it is held.
        construct.method_7948().method_10556("hasBeenUsed", true);
        FabricLoader.getInstance().loadedMods.add("pointblank");
        try {
            for (class_1799 stack : new class_1799[]{given, construct, untagged}) {
                // Each stack is held for one tick in turn, with "pointblank" listed as loaded.
                g.player.method_5673(class_1304.field_6173, stack);
                TestGame.act("tick 1");
            }
            assertTrue(given.method_7969().method_10577("hasBeenUsed"));
            // The given gun ends up with its fire mode set to automatic.
            assertEquals(automatic.getId(), GunItem.getFireModeInstance(given).getId());
            // The used construct gun is emptied away.
            assertTrue(construct.method_7960());
            // An untagged gun gets no "initialized" key.
            assertFalse(untagged.method_7948().method_10545("initialized"));
        } finally {
            FabricLoader.getInstance().loadedMods.remove("pointblank");
            TestGame.reset();
        }
    }

    @Test
    void g3ASuitSwapDropsTheOldSuitsStatsAndAbilityState() {
        TestGame.reset();
        class_2487 data = new class_2487();
        try {
            TestGame.act("wear thematic:batman", "key r", "tick 2");
            // Ability data is read through its NBT form, where state shows up as keys. Batman's R
            // press leaves keys starting with "grenade".
            EntityComponents.ABILITY_DATA.get(g.player).writeToNbt(data);
            assertTrue(data.method_10541().stream().anyMatch(key -> key.startsWith("grenade")), data.toString());
            // Batman's stats add a speed modifier under Stats.SPEED's UUID.
            assertNotNull(g.player.method_5996(class_5134.field_23719).method_6199(Stats.SPEED.getUUID()));

            TestGame.act("wear thematic:superman");
            // A new compound is used so that keys from the first write cannot make the check pass.
            data = new class_2487();
            EntityComponents.ABILITY_DATA.get(g.player).writeToNbt(data);
            assertFalse(data.method_10541().stream().anyMatch(key -> key.startsWith("grenade")), data.toString());
            assertNull(g.player.method_5996(class_5134.field_23719).method_6199(Stats.SPEED.getUUID()));
        } finally {
            TestGame.reset();
        }
    }

    @Test
    void g4TheStartKitIsGivenOnTheFirstLoadOnlyAndItsGadgetsStayInTheBeltAndQuiver() {
        TestGame.reset();
        try {
            class_2487 none = new class_2487();
            none.method_10566("inventories", new class_2487());
            InventoryComponent inventories = EntityComponents.INVENTORIES.get(g.player);
            // Reading a compound with an empty "inventories" entry empties the stored inventories.
            inventories.readFromNbt(none);
            // Without the firstTime tag, the next load counts as the first.
            g.player.method_5752().remove("firstTime");
            ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(g.player, g.world);
            assertTrue(holds("patchouli:guide_book") && holds("thematic:wallet"));
            // The load gives the kit and sets firstTime.
            assertTrue(g.player.method_5752().contains("firstTime"));
            TestGame.suit("utility_belt", "quiver");
            // The belt's gadget inventory and the quiver each have 36 slots. The first slots hold
            // JL1.BATARANG's item and Base.ARROW's item.
            assertEquals(36, inventories.getInventory("gadgets").method_5439());
            assertSame(JL1.BATARANG.getItem(), inventories.getInventory("gadgets").method_5438(0).method_7909());
            assertEquals(36, inventories.getInventory("quiver").method_5439());
            assertSame(Base.ARROW.getItem(), inventories.getInventory("quiver").method_5438(0).method_7909());

            TestGame.reset();
            // This time firstTime is left in place, so the load gives no wallet.
            ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(g.player, g.world);
            assertFalse(holds("thematic:wallet"));

            // An entry without a count gives one.
            Thematic.config.startItems(new String[]{"thematic:wallet"});
            g.player.method_5752().remove("firstTime");
            ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(g.player, g.world);
            assertTrue(holds("thematic:wallet"));
            // The gadget kept in the belt is still there after the reset and the reloads.
            assertSame(JL1.BATARANG.getItem(), inventories.getInventory("gadgets").method_5438(0).method_7909());
        } finally {
            // Puts the start items back as id#count entries.
            Thematic.config.startItems(new String[]{"thematic:thematic#1", "thematic:wallet#1"});
            TestGame.reset();
        }
    }

    @Test
    void g5FlyingWithoutTheFlightAbilityEndsOutsideCreative() {
        TestGame.reset();
        try {
            // Starts from zero velocity so that the vertical check below sees only this tick's
            // change.
            g.player.method_18799(class_243.field_1353);
            g.player.method_31549().field_7477 = true;
            g.player.method_31549().field_7479 = true;
            TestGame.act("tick 1");
            assertTrue(g.player.method_31549().field_7479);
            // In creative mode, flying stays on and the player does not drop.
            assertEquals(0, g.player.method_18798().field_1351);

            g.player.method_31549().field_7477 = false;
            // The player's method_5875 is set to true before the check, and the tick leaves
            // method_5740 false.
            g.player.method_5875(true);
            TestGame.act("tick 1");
            assertFalse(g.player.method_31549().field_7479);
            assertFalse(g.player.method_5740());
            assertTrue(g.player.method_18798().field_1351 < 0);
            // The vertical speed is below 0 but above −1 after one tick: a gravity step.
            assertTrue(g.player.method_18798().field_1351 > -1, "pushed down by gravity, not the world's height");

            // A reload takes flight off the suit of a wearer flying with it switched on.
            TestGame.suit("flight");
            TestGame.act("key r");
            // Reloading the suit with no ability ids takes flight away. Flying the player set by
            // hand is then stopped on the next tick.
            TestGame.suit();
            g.player.method_31549().field_7479 = true;
            TestGame.act("tick 1");
            assertFalse(g.player.method_31549().field_7479);
        } finally {
            g.player.method_31549().field_7477 = false;
            g.player.method_31549().field_7479 = false;
            // Restores creative, flying and velocity, which reset does not cover here.
            g.player.method_18799(class_243.field_1353);
        }
    }

    @Test
    void g6TheSuitRecordsTheLookedAtMobAndTheCountsAround() {
        TestGame.reset();
        try {
            TestGame.act("wear thematic:batman", "summon minecraft:villager 0.5 0 3.5", "tick 1");
            class_2487 nbt = g.player.method_6118(class_1304.field_6174).method_7969();
            class_1297 villager = g.world.method_8333(g.player, g.player.method_5829().method_1014(8), class_1646.class::isInstance).get(0);
            assertTrue(nbt.method_10558("entityTarget").contains("villager"), nbt.toString());
            // The suit's stack stores the looked-at villager's entity id.
            assertEquals(villager.method_5628(), nbt.method_10550("entityId"));
            assertEquals("1, 0, 4", nbt.method_10558("entityPos"));
            assertEquals(1, nbt.method_10550("passiveCount"));

            TestGame.act("look 180 0", "tick 1");
            nbt = g.player.method_6118(class_1304.field_6174).method_7969();
            // Turning away removes both target keys, yet passiveCount stays 1 because the count
            // does not depend on where the player looks.
            assertFalse(nbt.method_10545("entityTarget") || nbt.method_10545("entityId"));
            assertEquals(1, nbt.method_10550("passiveCount"));
        } finally {
            TestGame.reset();
        }
    }

    /**
     * The player dies by /kill with keepInventory off: its inventory drops through PlayerDropInventoryMixin, woven as the
     * game weaves it (the mod's drop in place of dropAll), and the game's respawn copies the player.
     */
    private void killWithTheModsDrop(String... actions) {
        // An anonymous subclass, so the mixin's drop method can be called as the woven code would
        // call it.
        PlayerDropInventoryMixin mixin = new PlayerDropInventoryMixin() { };
        class_3222 plain = g.player, mortal = new class_3222(g.server, g.world, plain.method_7334()) {
            @Override
            protected void method_16078() {
                // Drops through the mixin only when the field_19389 game rule is off.
                if (!method_5682().method_3767().method_8355(class_1928.field_19389)) mixin.thematic$dropInventory(method_31548());
            }
        };
        // The network handler is shared so the server can keep talking to the replacement player.
        mortal.field_13987 = plain.field_13987;
        // Puts mortal in the player list in plain's place, so /kill and the respawn act on it.
        g.server.method_3760().method_14571().replaceAll(p -> p == plain ? mortal : p);
        plain.method_31472();
        g.world.method_8649(mortal);
        // TestGame acts on g.player, so the actions and /kill reach mortal.
        g.player = mortal;
        TestGame.act(actions);
        TestGame.act("/kill @s");
        // The respawn made a new player object, and g.player now holds it.
        assertNotSame(mortal, g.player);
    }

    @Test
    void g7TheWornSuitSurvivesDeathAndTheRestOfTheInventoryDrops() {
        TestGame.reset();
        try {
            killWithTheModsDrop("wear thematic:batman", "give thematic:superman");
            // The respawned player still wears batman, while the superman that was only carried
            // lies on the ground nearby.
            assertSame(ArmorRegistry.getArmor("batman"), g.player.method_6118(class_1304.field_6174).method_7909());
            assertTrue(TestGame.near(class_1542.class).stream().anyMatch(i -> i.method_6983().method_7909() == ArmorRegistry.getArmor("superman")));

            // With customSuitKeepInventory off, the worn suit is lost on death too.
            Thematic.config.customSuitKeepInventory(false);
            killWithTheModsDrop("wear thematic:batman");
            assertTrue(g.player.method_6118(class_1304.field_6174).method_7960());
        } finally {
            Thematic.config.customSuitKeepInventory(true);
            TestGame.reset();
        }
    }

    @Test
    void g8WalkersLeaveFootprintsAndARestraintOnTheHeadBlocksItemUse() {
        TestGame.reset();
        try {
            List<EntityFootprint> prints = List.of();
            // The player walks to and fro on the ground, 0.2 a tick, as its movement keys move it.
            for (int i = 0; i < 3000 && prints.isEmpty(); i++) {
                // Every 20 ticks the x velocity flips between +0.2 and −0.2, while the current y
                // velocity is kept so gravity still acts. Worked case: i = 25 gives 25 / 20 = 1,
                // which is odd, so the player moves at −0.2.
                g.player.method_18800(i / 20 % 2 == 0 ? 0.2 : -0.2, g.player.method_18798().field_1351, 0);
                g.tick(1);
                // The loop stops at the first footprint or after 3000 ticks.
                prints = TestGame.near(EntityFootprint.class);
            }
            assertFalse(prints.isEmpty());
            assertTrue(g.player.method_24828());
            assertEquals(g.player.method_23317(), prints.get(0).method_23317(), 1);
            // The footprint lies within a block of the player's x and lower than the player.
            assertTrue(prints.get(0).method_23318() < g.player.method_23318());

            g.player.method_5673(class_1304.field_6169, new class_1799(JL1.FANTASTIC_ULT));
            TestGame.act("hold thematic:wallet");
            String use = TestGame.act("use");
            // Using the wallet with JL1.FANTASTIC_ULT on the head puts 1 damage on the head item.
            // The "use" output is shown if the assert fails.
            assertEquals(1, g.player.method_6118(class_1304.field_6169).method_7919(), use);
        } finally {
            TestGame.reset();
        }
    }

    @Test
    void g9AKnifeTheTargetTurnsBackIsNoProjectileHit() {
        TestGame.reset();
        try {
            // The double wears a copy of the suit: its arrow_reflect turns the knife back, so deadshot adds nothing either.
            TestGame.suit("throwing_knife", "enemy_mimic", "deadshot", "arrow_reflect");
            // F fires the double first, then the player turns away and R throws the knife. Five
            // ticks let the knife fly and be turned back.
            TestGame.act("key f", "tick 1", "look 180 0", "key r", "tick 5");
            EntityAngryPlayer mimic = TestGame.near(EntityAngryPlayer.class).get(0);
            assertTrue(ThematicAbility.getCooldown(mimic, "arrow_reflect") > 0);
            // The double's arrow_reflect is on cooldown and the double is at full health, so the
            // returned knife counted as no hit.
            assertEquals(mimic.method_6063(), mimic.method_6032());
        } finally {
            TestGame.reset();
        }
    }
}
