/*
 * Presses suit keys through `TestGame.act` and checks what the key handling changes on server and
 * client. The first test decodes a JSON ability list into firestorm's armor so that its grenade
 * answers the ultimate key, and resets both the armor and the game afterwards. The second test
 * moves the speed modifier on the server player and on the client's copy, and checks the selected
 * bar and the suit speed that the modifier scales.
 */
package bond.thematic.api.registries.keybind;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.registries.armors.armor.ArmorCodec;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.bars.BarComponent;
import bond.thematic.api.registries.data.bars.BarType;
import bond.thematic.api.registries.data.bars.SpeedComponent;
import bond.thematic.api.util.ThematicHelper;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

/** Jobs E1 (suit key bindings) and E2 (speed dial), through the keys a player presses. */
class KeybindTest {
    @Test
    void anAbilityFiresOnTheKeyItsSuitFileBindsItTo() {
        TestGame.reset();
        ThematicArmor armor = ArmorRegistry.getArmor("firestorm");
        // The JSON is lenient (unquoted keys, single-quoted strings); `result().get().getFirst()`
        // takes the decoded value from the codec's pair and fails if decoding failed.
        ArmorRegistry.loadArmorCodec(ArmorCodec.CODEC.decode(JsonOps.INSTANCE, JsonParser.parseString(
                "{abilities:[{identifier:grenade,keybind:'key.thematic.ultimate'}],stats:[],fighting_type:[]}")).result().get().getFirst(), armor, false);
        try {
            // With grenade rebound, `key r` spawns no grenade within the two ticks, and `key y`
            // does.
            assertFalse(TestGame.act("wear thematic:firestorm", "key r", "tick 2", "status").contains("near thematic:grenade"));
            assertTrue(TestGame.act("key y", "tick 2", "status").contains("near thematic:grenade"));
        } finally {
            armor.reset();
            TestGame.reset();
        }
    }

    @Test
    void speedKeysStepTheServersSpeedPercentWhichScalesTheSuitSpeed() {
        TestGame.reset();
        Main g = TestGame.game();
        SpeedComponent speed = EntityComponents.SPEED.get(g.player), mirror = EntityComponents.SPEED.get(g.client.field_1724);
        BarComponent bar = EntityComponents.BAR.get(g.client.field_1724);
        try {
            // `modify` adds a delta, so `50 - current` brings both copies to 50 whatever an
            // earlier test left there.
            for (SpeedComponent each : new SpeedComponent[]{speed, mirror}) each.modify(50 - each.getModifier());
            TestGame.act("wear thematic:batman");
            double half = ThematicHelper.getSpeed(g.player);
            bar.setCurrentlySelectedBar(BarType.SHIELD);
            TestGame.act("key key.thematic.raise_speed");
            assertEquals(52, speed.getModifier());
            assertEquals(52, mirror.getModifier());
            assertEquals(BarType.SPEED, bar.getCurrentlySelectedBar());
            // The suit speed scales linearly with the modifier: the speed at 50, times 52/50.
            assertEquals(half * 52 / 50, ThematicHelper.getSpeed(g.player), 1e-9);
            // Back to the default, the client's copy follows too.
            TestGame.act("key key.thematic.lower_speed");
            assertEquals(50, mirror.getModifier());
            TestGame.act("key key.thematic.raise_speed");

            // A plain press steps by 2, a sneaking press by 8: 52 becomes 44.
            TestGame.act("sneak on", "key key.thematic.lower_speed");
            assertEquals(44, speed.getModifier());
            for (int i = 0; i < 5; i++) TestGame.act("key key.thematic.lower_speed");
            // Five more sneaking steps from 44 would pass 15, but the modifier stops at 15.
            assertEquals(15, speed.getModifier());
            for (int i = 0; i < 12; i++) TestGame.act("key key.thematic.raise_speed");
            // Twelve steps of 8 from 15 would reach 111, but the modifier stops at 100.
            assertEquals(100, speed.getModifier());
        } finally {
            for (SpeedComponent each : new SpeedComponent[]{speed, mirror}) each.modify(50 - each.getModifier());
            TestGame.reset();
        }
    }
}
