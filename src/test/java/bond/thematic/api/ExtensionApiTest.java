/*
 * Checks that an add-on can build on the mod's api once the shared test game is running. It
 * registers its own ability and a suit configured from JSON, then fires the ability with a key. It
 * listens to damage, terrain speed, pose, toggle, projectile hit, entity hit and item use events,
 * where an earlier listener's claiming result keeps later listeners from hearing the event. It
 * also round-trips stats, ordered maps and lightning through one packet buffer. TestGame resets
 * the player, world and spoiler's added abilities around each test, but registrations made
 * straight into the registries stay unless a test removes them.
 */
package bond.thematic.api;

import static bond.thematic.TestGame.game;
import static bond.thematic.TestGame.summon;
import static org.junit.jupiter.api.Assertions.*;

import bond.thematic.TestGame;
import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.callbacks.ProjectileHitEventCallback;
import bond.thematic.api.callbacks.ThematicAbilityCallback;
import bond.thematic.api.callbacks.UseItemCallback;
import bond.thematic.api.event.EventBus;
import bond.thematic.api.registries.armors.Collection;
import bond.thematic.api.registries.armors.ability.AbilityRegistry;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ArmorCodec;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.trail.LightningData;
import bond.thematic.api.registries.network.CustomPacketByteBuf;
import bond.thematic.mod.ThematicClient;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_4050;
import net.minecraft.class_5134;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** Jobs R1-R4: an add-on mod using the bond.thematic.api surface (its events' result rules included) once the game has started. */
@ExtendWith(TestGame.class)
class ExtensionApiTest {
    /**
     * Counts presses of Zap on the server. It is static and never reset, so the expected count of
     * 1 depends on this test being the only one that presses addon_zap.
     */
    private static final AtomicInteger ZAPS = new AtomicInteger();

    /** An add-on's own press ability. */
    private static final class Zap extends ThematicAbility {
        Zap() {
            super("addon_zap", AbilityType.PRESS);
        }

        @Override
        public void press(class_1657 playerEntity, class_1799 armorStack) {
            // Counts only when the player's world is not the client one, so the client's handling
            // of the same key press does not raise the count a second time.
            if (!playerEntity.method_37908().field_9236) ZAPS.incrementAndGet();
        }
    }

    private ThematicArmor suit;

    @BeforeEach
    void start() {
        // Tests give spoiler abilities with addAbility, and TestGame's reset takes those back off
        // after each test.
        suit = ArmorRegistry.getArmor("spoiler");
    }

    @Test
    void anAddOnsSuitAndAbilityConfiguredByJsonFireOnTheirKey() {
        Zap zap = new Zap();
        Collection pack = new Collection("addon_pack");
        AbilityRegistry.registerAbility(zap);
        try {
            // A second ability with the same id is refused, just as a second registration of the
            // same suit object is refused below.
            assertThrows(IllegalArgumentException.class, () -> AbilityRegistry.registerAbility(new Zap()));
            ThematicArmor addon = ArmorRegistry.registerArmor(new ThematicArmor(pack, "addon_suit"));
            assertThrows(IllegalArgumentException.class, () -> ArmorRegistry.registerArmor(addon));
            assertTrue(ArmorRegistry.getArmorsStrings().contains(new class_2960("thematic", "addon_suit")));
            // The JSON binds addon_zap to the ability_0 key, which the "key r" action presses.
            ArmorRegistry.loadArmorCodec(ArmorCodec.CODEC.decode(JsonOps.INSTANCE, JsonParser.parseString(
                    "{\"abilities\":[{\"identifier\":\"addon_zap\",\"keybind\":\"key.thematic.ability_0\"}],\"stats\":[],\"fighting_type\":[]}"))
                    .result().orElseThrow().getFirst(), addon, false);
            TestGame.act("wear thematic:addon_suit", "key r");
            assertEquals(1, ZAPS.get());
            assertTrue(ThematicAbility.hasAbility(game().player, "addon_zap"));
        } finally {
            // The registries and the client's collections are shared with the other tests' game.
            AbilityRegistry.baseAbilities.remove(zap);
            AbilityRegistry.identifiers.remove(new class_2960("thematic", "addon_zap"));
            ThematicClient.getCollections().remove(pack);
        }
    }

    @Test
    void anAddOnsListenersHearDamageTerrainSpeedAndPoseChanges() {
        class_1646 villager = summon("minecraft:villager");
        List<String> heard = new ArrayList<>();
        // Returning true for the villager claims the damage, so its health stays full and the next
        // listener never hears the villager's hit.
        EventBus.registerDamageListener((entity, source, amount) -> entity == villager);
        // The add runs only for the record; "&& false" makes this listener return false.
        EventBus.registerDamageListener((entity, source, amount) -> heard.add("late " + (entity == villager)) && false);
        EventBus.registerTerrainSpeedListener((entity, pos, speed) -> {
            if (entity == villager && speed == villager.method_5996(class_5134.field_23719)) heard.add("speed at " + pos.method_10264());
        });
        EventBus.registerPoseChangeListener((player, from, to) -> heard.add(from + " to " + to));
        TestGame.act("attack", "tick 1");
        assertEquals(villager.method_6063(), villager.method_6032());
        assertFalse(heard.contains("late true"));
        // The terrain speed listener reports the block below the villager's feet, hence the y
        // minus one.
        assertTrue(heard.contains("speed at " + (villager.method_24515().method_10264() - 1)), heard.toString());
        EventBus.firePoseChangeEvent(game().player, class_4050.field_18076, class_4050.field_18081);
        assertTrue(heard.contains(class_4050.field_18076 + " to " + class_4050.field_18081));
    }

    /** R3: the projectile hit event is fired as a projectile hurts what it hits (deadshot adds its damage to a thrown knife's). */
    @Test
    void anAddOnHearsTogglesAndCanClaimProjectileHits() {
        List<String> heard = new ArrayList<>();
        ThematicAbilityCallback.ABILITY_TOGGLE_ON_EVENT.register((entity, ability) -> heard.add("on " + ability.getId()));
        ThematicAbilityCallback.ABILITY_TOGGLE_OFF_EVENT.register((entity, ability) -> heard.add("off " + ability.getId()));
        suit.addAbility("flight", "key.thematic.ability_0");
        // The first "key r" toggles flight on and the second toggles it off two ticks later, so
        // the toggle events arrive in that order.
        TestGame.act("wear thematic:spoiler", "key r", "tick 2", "key r");
        assertEquals(List.of("on flight", "off flight"), heard);
        class_1646 villager = summon("minecraft:villager", 0.5, 3.5);
        class_1667 arrow = new class_1667(game().world, game().player);
        // Claims the hit only for this one arrow, so the hit with the thrown knife further down
        // still reaches the later listener.
        ProjectileHitEventCallback.EVENT.register((projectile, entity) -> projectile == arrow);
        ProjectileHitEventCallback.EVENT.register((projectile, entity) -> heard.add("late") && false);
        // The first listener claims the arrow's hit, so the damage call reports no damage and the
        // villager keeps full health.
        assertFalse(villager.method_5643(game().player.method_48923().method_48803(arrow, game().player), 5));
        assertEquals(villager.method_6063(), villager.method_6032());
        assertFalse(heard.contains("late"));

        suit.addAbility("throwing_knife", "key.thematic.ability_1");
        suit.addAbility("deadshot", "key.thematic.passive");
        // "key f" presses ability_1, which throws the knife at the villager 3.5 blocks away, and
        // three ticks give it time to land.
        TestGame.act("wear thematic:spoiler", "key f", "tick 3");
        // The villager loses 13 health in all, 8 plus 5 from the knife and deadshot together.
        assertEquals(villager.method_6063() - 8 - 5, villager.method_6032(), 0.01);
        assertTrue(heard.contains("late"));
    }

    @Test
    void aHitListenersTrueClaimsTheHitAndAUseListenersFirstNonPassEndsTheUse() {
        class_1646 villager = summon("minecraft:villager");
        List<String> heard = new ArrayList<>();
        // Claims only the player's hit on this villager, so the attack leaves its health full and
        // the later listener does not see that hit.
        HitEntityCallback.EVENT.register((attacker, target, source, amount) -> target == villager && attacker == game().player);
        HitEntityCallback.EVENT.register((attacker, target, source, amount) -> heard.add("late hit " + (target == villager)) && false);
        TestGame.act("attack");
        assertEquals(villager.method_6063(), villager.method_6032());
        assertFalse(heard.contains("late hit true"));

        class_1799 token = new class_1799(class_1802.field_8687);
        // Returns field_5814 for the token and field_5811 for any other stack. The later listener
        // hears a use only when this one returns field_5811.
        UseItemCallback.EVENT.register((armor, armorStack, player, stack) -> stack == token ? class_1269.field_5814 : class_1269.field_5811);
        UseItemCallback.EVENT.register((armor, armorStack, player, stack) -> {
            heard.add("late use " + (stack == token));
            return class_1269.field_5811;
        });
        game().player.method_5673(class_1304.field_6173, token);
        // With no suit worn the use listeners are not asked, so the use reports field_5811.
        assertTrue(TestGame.act("use").contains("use: " + class_1269.field_5811), "no suit, not asked");
        // Once spoiler is worn the first listener's field_5814 becomes the use's result, and the
        // later listener never sees the token.
        assertTrue(TestGame.act("wear thematic:spoiler", "use").contains("use: " + class_1269.field_5814));
        assertFalse(heard.contains("late use true"));
    }

    @Test
    void statsOrderedStatsAndLightningSurviveAPacketBuffer() {
        // All three values share one buffer, so they must be read back in the order they were
        // written.
        class_2540 buf = new class_2540(Unpooled.buffer());
        ConcurrentHashMap<class_2960, Integer> stats = new ConcurrentHashMap<>();
        stats.put(new class_2960("thematic", "speed"), 40);
        stats.put(new class_2960("addon", "luck"), 7);
        TreeMap<String, Integer> ordered = new TreeMap<>();
        ordered.put("b", 2);
        ordered.put("a", 1);
        LinkedList<LightningData> bolts = new LinkedList<>(List.of(new LightningData(new class_243(1, 2, 3), 0xff0000, 4, 20),
                new LightningData(new class_243(-5, 6, 7.5), 0x00ff00, 0, 10)));
        CustomPacketByteBuf.writeStats(buf, stats);
        CustomPacketByteBuf.writeOrdered(buf, ordered);
        CustomPacketByteBuf.writeLightningData(buf, bolts);
        assertEquals(stats, CustomPacketByteBuf.readStats(buf));
        // The TreeMap sorts b and a as a, b before writing, and readOrdered keeps that order.
        assertEquals(List.of("a", "b"), new ArrayList<>(CustomPacketByteBuf.readOrdered(buf).keySet()));
        LinkedList<LightningData> read = CustomPacketByteBuf.readLightningData(buf);
        assertEquals(2, read.size());
        assertEquals(new class_243(-5, 6, 7.5), read.get(1).pos);
        // The first bolt's color and the second bolt's position and life time show that each
        // bolt's fields stay with the right bolt.
        assertEquals(0xff0000, read.get(0).color);
        assertEquals(10, read.get(1).lifeTime);
    }
}
