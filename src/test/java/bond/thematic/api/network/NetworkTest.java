/*
 * Drives each mod packet from what sends it to what its handler changes, either by triggering the
 * sending code through TestGame.act or by sending the packet directly through a client or server
 * handle of Thematic.THEMATIC_NETWORK. The game, its server player and the client player are
 * shared by every test, so most tests call TestGame.reset() first and again in finally. They also
 * undo whatever else they set, such as blocks, perspective, suit abilities, components or
 * gamerules. suit() rewrites a registered suit's abilities from JSON for one test, and chat()
 * captures standard output so handler messages can be asserted.
 */
package bond.thematic.api.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.abilities.corp.PowerCharge;
import bond.thematic.api.callbacks.SwingHandCallback;
import bond.thematic.api.mixin.core.client.ClientPlayerEntityMixin;
import bond.thematic.api.network.packet.C2SConstructPacket;
import bond.thematic.api.network.packet.S2CAnimPacket;
import bond.thematic.api.network.packet.C2SSelectBench;
import bond.thematic.api.network.packet.C2SStarterSelect;
import bond.thematic.api.network.packet.C2SSuitMorph;
import bond.thematic.api.network.packet.S2CJoinServer;
import bond.thematic.api.network.packet.S2CPlayerAttribute;
import bond.thematic.api.network.packet.S2CStatGamerulePacket;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ArmorCodec;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.stat.Stats;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.UserDataStorage;
import bond.thematic.api.registries.data.ability.ShapeShiftComponent;
import bond.thematic.api.registries.data.player.StarterComponent;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.block.item.ThematicBlockItems;
import bond.thematic.mod.item.Constructs;
import com.funalex.themAnim.api.layered.AnimationStack;
import com.funalex.themAnim.api.layered.KeyframeAnimationPlayer;
import com.funalex.themAnim.core.data.KeyframeAnimation;
import com.funalex.themAnim.minecraftApi.PlayerAnimationAccess;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.gamerule.v1.rule.DoubleRule;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_2481;
import net.minecraft.class_412;
import net.minecraft.class_5134;
import net.minecraft.class_5498;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_746;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.loading.object.BakedAnimations;

/** Jobs F1-F12: each packet from the code that sends it (or, with no sender, as it arrives) to what its handler does. */
class NetworkTest {
    /**
     * g.player is the server-side player, and g.client.field_1724 is the client's copy that
     * several tests must keep in step with it.
     */
    private final Main g = TestGame.game();

    /** Gives the suit one ability on a key, as a data pack's suit JSON does; armor.reset() takes it off again. */
    private static ThematicArmor suit(String id, String ability, String key) {
        ThematicArmor armor = ArmorRegistry.getArmor(id);
        // Gson's parseString accepts the unquoted keys and single quotes. If decoding fails,
        // result().get() throws, so a bad ability id fails at this point. Empty stats and
        // fighting_type lists leave only the one ability.
        ArmorRegistry.loadArmorCodec(ArmorCodec.CODEC.decode(JsonOps.INSTANCE, JsonParser.parseString("{abilities:[{identifier:'" + ability
                + "',keybind:'key.thematic." + key + "'}],stats:[],fighting_type:[]}")).result().get().getFirst(), armor, false);
        return armor;
    }

    /** Runs the actions and returns what the game printed, chat included (the stand-in player's chat goes to standard output). */
    private static String chat(Runnable actions) {
        // System.out is swapped for a buffer and restored in finally, so a throwing action never
        // leaves output redirected.
        PrintStream out = System.out;
        ByteArrayOutputStream said = new ByteArrayOutputStream();
        // Autoflush makes every println reach the buffer before it is read.
        System.setOut(new PrintStream(said, true));
        try {
            actions.run();
        } finally {
            System.setOut(out);
        }
        return said.toString();
    }

    @Test
    void f1AnAbilityAnimationPlaysOnTheLocalSuitInFirstPersonOnly() {
        TestGame.reset();
        class_2960 file = new class_2960("thematic", "animations/armor/test.animation.json");
        // A play-once "groundpound" animation one tick long is placed in GeckoLib's baked cache
        // under test.animation.json and removed again in finally.
        GeckoLibCache.getBakedAnimations().put(file, new BakedAnimations(Map.of("groundpound", new Animation("groundpound", 1, Animation.LoopType.PLAY_ONCE))));
        try {
            class_1799 suit = new class_1799(ArmorRegistry.getArmor("batman"));
            // The fixed GeckoLib id 4711 links the worn stack to the manager fetched below by the
            // same id.
            suit.method_7948().method_10544(GeoItem.ID_NBT_KEY, 4711L);
            g.player.method_5673(class_1304.field_6174, suit);
            TestGame.act("tick 1");
            var controller = ArmorRegistry.getArmor("batman").getAnimatableInstanceCache().getManagerForId(4711L).getAnimationControllers().get("ArmorAnimations");
            // The two perspective constants are tried in turn. The first leaves the controller
            // idle and the second starts the triggered animation, which the test name ties to
            // first person.
            g.client.field_1690.method_31043(class_5498.field_26665);
            ThematicAbility.triggerAnimation(g.player, "groundpound");
            assertFalse(controller.isPlayingTriggeredAnimation());
            g.client.field_1690.method_31043(class_5498.field_26664);
            ThematicAbility.triggerAnimation(g.player, "groundpound");
            assertTrue(controller.isPlayingTriggeredAnimation());
        } finally {
            GeckoLibCache.getBakedAnimations().remove(file);
            TestGame.reset();
        }
    }

    @Test
    void f1ARemovalTakesTheAnimationOffAPlayerSeenInThirdPerson() {
        // The perspective is saved so finally can put it back for later tests.
        var perspective = g.client.field_1690.method_31044();
        AnimationStack layers = PlayerAnimationAccess.getPlayerAnimLayer(g.client.field_1724);
        try {
            g.client.field_1690.method_31043(class_5498.field_26665);
            // The layer an earlier packet's animation put at priority 2.
            layers.addAnimLayer(2, new KeyframeAnimationPlayer(new KeyframeAnimation()));
            // A removal packet for priority 2 drops the layer added above, so the stack reports
            // inactive.
            Thematic.THEMATIC_NETWORK.serverHandle(g.player).send(S2CAnimPacket.builder().playerUUID(g.player.method_5667())
                    .animation("pound").priority(2).removal(true).build());
            assertFalse(layers.isActive());
        } finally {
            layers.removeLayer(2);
            g.client.field_1690.method_31043(perspective);
        }
    }

    @Test
    void animationPacketsFallBackToTheSharedNameAndCarryOnlyTheModifiersThatChangeSomething() {
        var uuid = g.player.method_5667();
        // Delay -5 is clamped to 0. Of the remaining options, three yield modifiers, while a
        // packet with no options yields none.
        S2CAnimPacket packet = S2CAnimPacket.builder().playerUUID(uuid).animation("pound").thirdPersonAnimation("pound_far")
                .delay(-5).speed(0.5f).mirrored(true).fadeIn(3).fadeOut(-1).build();
        // true selects the shared name and false the third-person one; with no third-person name
        // given, both would fall back to "pound".
        assertEquals("pound", packet.getAnimationForPerspective(true));
        assertEquals("pound_far", packet.getAnimationForPerspective(false));
        assertEquals(0, packet.delay());
        assertEquals(3, AnimationPacketHandler.applyModifiers(new KeyframeAnimationPlayer(new KeyframeAnimation()), packet).size());
        assertEquals(0, AnimationPacketHandler.applyModifiers(new KeyframeAnimationPlayer(new KeyframeAnimation()),
                S2CAnimPacket.builder().playerUUID(uuid).animation("pound").build()).size());
        // build() rejects a missing player UUID or an empty name with IllegalStateException, while
        // speed(NaN) is refused at once by the setter.
        assertThrows(IllegalStateException.class, () -> S2CAnimPacket.builder().animation("pound").build());
        assertThrows(IllegalStateException.class, () -> S2CAnimPacket.builder().playerUUID(uuid).animation("").build());
        assertThrows(IllegalArgumentException.class, () -> S2CAnimPacket.builder().speed(Float.NaN));
    }

    @Test
    void f2TheWelcomeScreenPicksAStarterOnceAndTellsEveryone() {
        TestGame.reset();
        StarterComponent starter = EntityComponents.STARTERS.get(g.player);
        class_2487 none = new class_2487();
        // The component is read with starter -1 at the start and again in finally, so the player
        // counts as not having chosen before and after.
        none.method_10569("starter", -1);
        try {
            // The "starter" entry is also removed from method_5752's collection, so both records
            // agree there is no choice.
            g.player.method_5752().remove("starter");
            starter.readFromNbt(none);
            // Firing ENTITY_LOAD as the game does on join makes the welcome screen open on the
            // client.
            ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(g.player, g.world);
            assertTrue(TestGame.act("screen").contains("screen WelcomeScreen"));
            // A starter sent directly while the screen is up is not accepted, so
            // hasSelectedStarter stays false.
            Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SStarterSelect(9));
            assertFalse(starter.hasSelectedStarter());
            // Clicking the alex item sends the real selection. The announcement is read from
            // captured output, and the suit lands in that slot.
            String said = chat(() -> TestGame.act("click item.thematic.alex"));
            assertTrue(said.contains("[to Player] Player has selected") && said.contains("as their starter!"), said);
            assertSame(ArmorRegistry.getArmor("alex"), g.player.method_6118(class_1304.field_6174).method_7909());
            assertNull(g.client.field_1755);

            // A second pick is refused with a message, and another load no longer opens the
            // screen.
            said = chat(() -> Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SStarterSelect(3)));
            assertTrue(said.contains("You've already selected a starter!"), said);
            ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(g.player, g.world);
            assertNull(g.client.field_1755);
        } finally {
            g.player.method_5752().remove("starter");
            starter.readFromNbt(none);
            TestGame.reset();
        }
    }

    @Test
    void f3JoiningReportsTheSessionWithTheAddressButNotThePort() throws Exception {
        // The game fired the client's join when the player joined.
        var sessions = UserDataStorage.class.getDeclaredField("SESSIONS");
        // SESSIONS is private, so reflection reads the map, which is keyed by the player's UUID
        // string.
        sessions.setAccessible(true);
        var session = (UserDataStorage.UserSession) ((Map<?, ?>) sessions.get(null)).get(g.player.method_5667().toString());
        assertEquals("Player", session.username());
        // The host and IP are recorded without the port, as the test name requires.
        assertEquals("localhost/127.0.0.1", session.ip());
        assertTrue(session.mods().toString().contains("thematic"));
    }

    @Test
    void f4ATransferLeavesTheWorldForTheConnectScreenAndAnEmptyAddressDoesNothing() {
        class_638 world = g.client.field_1687;
        class_746 player = g.client.field_1724;
        try {
            // An empty address is ignored, so the client player object is unchanged.
            Thematic.THEMATIC_NETWORK.serverHandle(g.player).send(new S2CJoinServer(""));
            assertSame(player, g.client.field_1724);
            // A non-empty address leaves the world, so there is no client world and a connect
            // screen is shown.
            Thematic.THEMATIC_NETWORK.serverHandle(g.player).send(new S2CJoinServer("play.example.org:25570"));
            assertInstanceOf(class_412.class, g.client.field_1755);
            assertNull(g.client.field_1687);
        } finally {
            // The world, player and screen are restored by hand because the transfer cleared them.
            g.client.field_1687 = world;
            g.client.field_1724 = player;
            g.client.method_1507(null);
        }
    }

    @Test
    void f5AClimberAgainstAWallHoldingJumpIsLiftedAndOnlyThen() {
        TestGame.reset();
        // climbing is bound to ability_2 on firestorm for this test only; armor.reset() in finally
        // removes it.
        ThematicArmor armor = suit("firestorm", "climbing", "ability_2");
        class_2338 wall = new class_2338(0, 1, 1);
        try {
            TestGame.act("wear thematic:firestorm");
            // The block goes into both worlds so the server and client agree the wall is there.
            g.client.field_1687.method_8501(wall, class_2246.field_10540.method_9564());
            g.world.method_8501(wall, class_2246.field_10540.method_9564());
            // In the air, pushing into the wall, on the server and on the client.
            g.player.method_5814(0.5, 0.2, 0.5);
            // The 0.3 push along z points at the wall block at z 1.
            g.player.method_18800(0, 0, 0.3);
            g.client.field_1724.method_5814(0.5, 0.2, 0.5);
            g.client.field_1724.method_24830(false);
            // field_3904 is the held jump on the client input, which the climb needs.
            g.client.field_1724.field_3913.field_3904 = true;
            TestGame.act("tick 1");
            // The expected vertical speed is gravity -0.08 × 0.98 = -0.0784, plus method_6029 ×
            // 0.49 as the lift.
            assertEquals(-0.08 * 0.98 + g.player.method_6029() * 0.49, g.player.method_18798().field_1351, 1e-6, "gravity, then the lift");
            // The client's climbing flag is 1 while lifted and back to 0 after the tick without
            // jump.
            assertEquals(1, ((class_2481) ThematicAbility.data(g.client.field_1724).get("climbing")).method_10698());

            // Velocity is set again because the previous tick changed it.
            g.player.method_18800(0, 0, 0.3);
            g.client.field_1724.field_3913.field_3904 = false;
            TestGame.act("tick 1");
            // Without jump only gravity applies, so the speed is exactly -0.0784.
            assertEquals(-0.08 * 0.98, g.player.method_18798().field_1351, 1e-9, "only gravity");
            assertEquals(0, ((class_2481) ThematicAbility.data(g.client.field_1724).get("climbing")).method_10698());
        } finally {
            g.client.field_1687.method_8501(wall, class_2246.field_10124.method_9564());
            g.world.method_8501(wall, class_2246.field_10124.method_9564());
            g.client.field_1724.field_3913.field_3904 = false;
            armor.reset();
            TestGame.reset();
        }
    }

    @Test
    void f6ABenchPickIsKeptOnlyWhileTheBenchIsOpen() {
        TestGame.reset();
        class_2487 picked = new class_2487();
        try {
            // Using the bench at (2,0,0) opens its screen for the player, so selections are
            // accepted.
            ThematicBlockItems.SUIT_BENCH.method_7711().method_9534(ThematicBlockItems.SUIT_BENCH.method_7711().method_9564(), g.world, new class_2338(2, 0, 0), g.player, class_1268.field_5808, null);
            Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SSelectBench(3, false));
            Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SSelectBench(1, true));
            // Setting field_7512 back to field_7498 counts as closing the bench, so the later suit
            // 5 is dropped while 3 and 1 stay.
            g.player.field_7512 = g.player.field_7498;
            Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SSelectBench(5, false));
            // Writing the component to NBT is how the test reads what was stored.
            EntityComponents.SUIT_COMPONENT_COMPONENT_KEY.get(g.player).writeToNbt(picked);
            assertEquals(3, picked.method_10550("suit"));
            assertEquals(1, picked.method_10550("alt"));
        } finally {
            g.player.field_7512 = g.player.field_7498;
            EntityComponents.SUIT_COMPONENT_COMPONENT_KEY.get(g.player).readFromNbt(new class_2487());
        }
    }

    @Test
    void f7ASwingInASuitReachesTheServerAndIsCancelledWhileGliding() {
        TestGame.reset();
        List<Boolean> swings = new ArrayList<>();
        // Each call records the world's field_9236 flag, and "&& false" means the callback never
        // asks for cancellation.
        SwingHandCallback.EVENT.register((armor, stack, player, hand) -> swings.add(player.method_37908().field_9236) && false);
        ClientPlayerEntityMixin mixin = new ClientPlayerEntityMixin() { };
        try {
            CallbackInfo bare = new CallbackInfo("swingHand", true);
            mixin.thematic$onSwing(class_1268.field_5808, bare);
            // With no suit worn the callback is never reached.
            assertTrue(swings.isEmpty());

            TestGame.act("wear thematic:batman");
            CallbackInfo walking = new CallbackInfo("swingHand", true);
            mixin.thematic$onSwing(class_1268.field_5808, walking);
            // One swing records false then true, so the callback ran once on each side.
            assertEquals(List.of(false, true), swings);
            assertFalse(walking.isCancelled());

            // method_23669 starts gliding on the client player. The handler then cancels the
            // swing, yet the callback still runs on both sides, giving four entries in all.
            g.client.field_1724.method_23669();
            CallbackInfo gliding = new CallbackInfo("swingHand", true);
            mixin.thematic$onSwing(class_1268.field_5808, gliding);
            assertTrue(gliding.isCancelled());
            assertEquals(4, swings.size());
        } finally {
            // method_23670 undoes the gliding.
            g.client.field_1724.method_23670();
            swings.clear();
            TestGame.reset();
        }
    }

    @Test
    void f8AShapeShifterTakesTheSelectedFormAndOthersCannot() {
        TestGame.reset();
        ThematicArmor armor = suit("firestorm", "shapeshift", "ability_2");
        ShapeShiftComponent shift = EntityComponents.SHAPE_SHIFT.get(g.player);
        try {
            // With no suit in the store, the press opens it; a suit shift-clicked in from the hotbar's first slot is the form.
            assertTrue(TestGame.act("wear thematic:firestorm", "key g", "screen").contains("screen class_488"));
            assertFalse(shift.isCaptured());
            // Pressing g again after batman is stored captures it as the form and activates
            // shapeshift.
            TestGame.act("give thematic:batman", "shift 32", "key g");
            assertTrue(shift.isCaptured());
            assertSame(ArmorRegistry.getArmor("batman"), shift.getCapturedArmor().method_7909());
            assertTrue(ThematicAbility.isActive(g.player, "shapeshift"));

            // After the capture is cleared with an empty stack, a morph sent while wearing batman
            // is refused because that suit has no shapeshift.
            shift.createCapture(class_1799.field_8037, 0);
            TestGame.act("wear thematic:batman");
            Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SSuitMorph(new class_1799(ArmorRegistry.getArmor("alex"))));
            assertFalse(shift.isCaptured());
        } finally {
            shift.createCapture(class_1799.field_8037, 0);
            armor.reset();
            TestGame.reset();
        }
    }

    @Test
    void f9EquippingSyncsTheStatModifiersAndAChangedStatRangeReachesTheClient() {
        TestGame.reset();
        try {
            // The stand-in client keeps attribute modifiers and the speed dial from earlier tests; the game would sync them.
            EntityComponents.SPEED.get(g.client.field_1724).modify(EntityComponents.SPEED.get(g.player).getModifier() - EntityComponents.SPEED.get(g.client.field_1724).getModifier());
            // The client's stale speed modifier is removed so the one the sync adds can be
            // checked.
            g.client.field_1724.method_5996(class_5134.field_23719).method_6200(Stats.SPEED.getUUID());
            TestGame.act("wear thematic:batman", "tick 1");
            var server = g.player.method_5996(class_5134.field_23719).method_6199(Stats.SPEED.getUUID());
            var client = g.client.field_1724.method_5996(class_5134.field_23719).method_6199(Stats.SPEED.getUUID());
            assertNotNull(client);
            // The synced modifier carries the same amount on both sides.
            assertEquals(server.method_6186(), client.method_6186());

            // Changed as /gamerule does: the rule's callback sends the new range to the players.
            TestGame.act("/gamerule speedStatMinimum 0.2");
            // A packet for an unknown stat id is sent too, and it leaves the speed minimum at the
            // gamerule's 0.2.
            Thematic.THEMATIC_NETWORK.serverHandle(g.player).send(new S2CStatGamerulePacket("thematic:nope", true, 7));
            assertEquals(0.2, Stats.SPEED.minimum, 1e-9);
        } finally {
            // Restores the rule, and the assertion confirms the callback set the range back.
            TestGame.act("/gamerule speedStatMinimum 0.1");
            assertEquals(0.1, Stats.SPEED.minimum, 1e-9);
            TestGame.reset();
        }
    }

    @Test
    void f10AttributeNbtLandsOnTheWornSuit() {
        TestGame.reset();
        try {
            TestGame.act("wear thematic:batman");
            class_1799 worn = g.client.field_1724.method_6118(class_1304.field_6174);
            class_2487 nbt = worn.method_7948().method_10553();
            // IV 5 goes into a copy of the tag, so the worn suit only shows 5 if the handler
            // applied it.
            nbt.method_10569("IV", 5);
            // The packet's stack arrives as a copy, read from the buffer.
            Thematic.THEMATIC_NETWORK.serverHandle(g.player).send(new S2CPlayerAttribute(worn.method_7972(), nbt));
            assertEquals(5, worn.method_7969().method_10550("IV"));
        } finally {
            TestGame.reset();
        }
    }

    @Test
    void f11HeatVisionShowsASparkWhereTheBeamEnds() {
        TestGame.reset();
        ThematicArmor armor = suit("firestorm", "heat_vision", "ability_2");
        List<class_243> sparks = new ArrayList<>();
        List<class_703> made = new ArrayList<>();
        // The factory registered for this particle type records each spawn position and keeps the
        // particle it makes.
        g.client.field_1713.method_3043(class_2398.field_11217, (effect, world, x, y, z, vx, vy, vz) -> {
            sparks.add(new class_243(x, y, z));
            class_703 particle = new class_703(world, x, y, z) { };
            made.add(particle);
            return particle;
        });
        try {
            // Holding g fires the beam for one tick, and releasing it ends the beam on the next.
            TestGame.act("wear thematic:firestorm", "keydown g", "tick 1", "keyup g", "tick 1");
            assertFalse(sparks.isEmpty());
            // The first spark appears at z 24.5, where the beam ends.
            assertEquals(24.5, sparks.get(0).field_1350, 1e-6);
            // The handler gave the particle a method_3082 value of 20.
            assertEquals(20, made.get(0).method_3082());
        } finally {
            armor.reset();
            TestGame.reset();
        }
    }

    @Test
    void f12AConstructCostsItsPriceAndNeedsItsColourAndEnoughCharge() {
        TestGame.reset();
        ThematicArmor armor = suit("hal_jordan", "willpower_charge", "ability_2");
        try {
            TestGame.act("wear thematic:hal_jordan", "tick 1");
            PowerCharge charge = (PowerCharge) ThematicHelper.getAbility(g.player, "willpower_charge");
            // The pool is kept with the player, so an earlier test's spending shows here: start full.
            charge.rechargeRing(g.player);
            int before = charge.getCharge(g.player);
            class_1799 plain = new class_1799(Constructs.BATON);
            class_1799 construct = plain.method_7972();
            construct.method_7948().method_10569("color", 0x00FF00);
            class_1799 suit = new class_1799(ArmorRegistry.getArmor("batman"));
            suit.method_7948().method_10569("color", 0x00FF00);
            // A baton with no colour and a colourful batman suit are both refused: the charge is
            // unchanged and no batman reaches the inventory.
            Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SConstructPacket(plain, 10));
            Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SConstructPacket(suit, 1));
            assertEquals(before, charge.getCharge(g.player));
            assertFalse(g.player.method_31548().method_43256(s -> s.method_7909() == ArmorRegistry.getArmor("batman")));
            // The baton costs its 10 whatever the packet says, and one baton is made.
            class_1799 many = construct.method_7972();
            many.method_7939(64);
            Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SConstructPacket(many, 1));
            assertEquals(before - 10, charge.getCharge(g.player));
            // The made baton keeps its colour, and its count is 1 although 64 were asked for.
            assertTrue(g.player.method_31548().method_43256(s -> s.method_7947() == 1 && s.method_7969().method_10545("color")));
            // Spending all but 5 leaves too little for the 10-cost baton, so that request is
            // refused and the charge stays 5.
            charge.consumeCharge(g.player, charge.getCharge(g.player) - 5);
            Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SConstructPacket(construct, 10));
            assertEquals(5, charge.getCharge(g.player));
        } finally {
            ((PowerCharge) ThematicHelper.getAbility(g.player, "willpower_charge")).rechargeRing(g.player);
            armor.reset();
            TestGame.reset();
        }
    }
}
