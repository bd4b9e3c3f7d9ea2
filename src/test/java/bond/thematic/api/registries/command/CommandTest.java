/*
 * Runs the mod's commands through the game and reads back their feedback. The search subcommands
 * are tested over a few containers placed at fixed positions, some inside and one outside the
 * radius. Other cases cover refusal of unknown items, malformed ids, out-of-range radii and a
 * source that isn't an operator. The two gamerules are set by command and read back from the
 * server's rules, then restored in a finally block.
 */
package bond.thematic.api.registries.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.registries.armors.ability.AbilityRegistry;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.UUID;
import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

/** Jobs H1 (/thematic search) and H2 (the two gamerules). */
class CommandTest {
    /**
     * Shared game handle whose world, server and player the tests drive directly.
     */
    private final Main g = TestGame.game();

    /** A container standing in a world, as a chest's block entity is (the stand-in game has no chest). */
    private static final class Chest extends class_2586 implements class_1263 {
        /**
         * Three slots, all holding the empty stack until the constructor fills them.
         */
        private final class_1799[] slots = {class_1799.field_8037, class_1799.field_8037, class_1799.field_8037};

        /**
         * Copies the given stacks into the first slots in order; more than three stacks make
         * System.arraycopy throw.
         */
        Chest(class_2338 pos, class_1799... stacks) {
            super(null, pos, null);
            System.arraycopy(stacks, 0, slots, 0, stacks.length);
        }

        public int method_5439() {
            return slots.length;
        }

        public class_1799 method_5438(int slot) {
            return slots[slot];
        }

        public void method_5447(int slot, class_1799 stack) {
            slots[slot] = stack;
        }
    }

    /** Runs the command lines and returns the game's output with the command feedback (which the stand-in prints to standard output). */
    private static String run(String... lines) {
        // Standard output is redirected only while the lines run and is put back in the finally
        // block, even if a command throws.
        PrintStream out = System.out;
        ByteArrayOutputStream said = new ByteArrayOutputStream();
        System.setOut(new PrintStream(said, true));
        try {
            // The text returned by act comes first, followed by everything printed during the run.
            return TestGame.act(lines) + said;
        } finally {
            System.setOut(out);
        }
    }

    @Test
    void searchFindsASuitDuplicatedAcrossChestsAndCountsAnItem() {
        TestGame.reset();
        // far lies outside the radius of 8 that the searches use, so it must never be reported.
        class_2338 first = new class_2338(3, 0, 3), second = new class_2338(-2, 1, 5), far = new class_2338(40, 0, 0);
        class_1799 suit = new class_1799(ArmorRegistry.getArmor("batman"));
        UUID uuid = UUID.randomUUID();
        // method_7972 copies carry the same ArmorUUID tag, so one suit appears in three
        // containers.
        suit.method_7948().method_25927("ArmorUUID", uuid);
        try {
            g.world.method_8438(new Chest(first, suit, suit.method_7972()));
            g.world.method_8438(new Chest(second, new class_1799(ArmorRegistry.getArmor("superman")), suit.method_7972()));
            g.world.method_8438(new Chest(far, suit.method_7972()));
            String said = run("/thematic search 8");
            assertTrue(said.contains("Armor UUID: " + uuid) && said.contains("Chest at: (3, 0, 3)") && said.contains("Chest at: (-2, 1, 5)"), said);
            // The trailing ": 1" is the command's result as fed back; far is absent from the
            // output.
            assertTrue(!said.contains("(40, 0, 0)") && said.contains("/thematic search 8: 1"), said);

            said = run("/thematic search item thematic:batman 8");
            // Three suits within range: two in the first chest and one in the second, since far is
            // excluded.
            assertTrue(said.contains("Found 3 thematic:batman in 2 containers (Search Radius: 8 blocks)"), said);
            assertTrue(said.contains("Container at: (3, 0, 3) - 2 items"), said);
        } finally {
            // Puts plain block entities at all three positions, so later tests find no containers
            // there.
            for (class_2338 pos : new class_2338[]{first, second, far}) g.world.method_8438(new class_2586(null, pos, null));
        }
    }

    @Test
    void searchRefusesNonOperatorsAndUnknownOrMalformedItemsAndOutOfRangeRadii() {
        TestGame.reset();
        assertTrue(run("/thematic search item thematic:nope").contains("Unknown item ID: thematic:nope"));
        // An id with an uppercase letter does not parse, so the command returns 0 instead of
        // reporting an unknown item.
        assertTrue(run("/thematic search item thematic:Bad").contains("/thematic search item thematic:Bad: 0"));
        // Radius 1025 is outside the accepted range, and the command returns 0.
        assertTrue(run("/thematic search 1025").contains("/thematic search 1025: 0"));
        assertTrue(run("/thematic search 4").contains("No linked chests with Thematic Armor found within 4 blocks"));
        // Run straight through the server's command manager from a source built from the player at
        // level 2, the search returns 0.
        assertEquals(0, g.server.method_3734().method_44252(new class_2168(g.player, 2, g.server, g.player), "/thematic search 4"));
    }

    @Test
    void theGunAndLifeStealRulesAreSetByGamerule() {
        try {
            TestGame.act("/gamerule gunDamageModifier 2.5", "/gamerule lifeStealModifier 0.5");
            assertEquals(2.5, g.server.method_3767().method_20746(AbilityRegistry.GUN_MODIFIER).get());
            assertEquals(0.5, g.server.method_3767().method_20746(AbilityRegistry.LIFE_STEAL_MODIFIER).get());
        } finally {
            // Puts the rules back at 0.25 and 0.0007, so other tests see those values.
            TestGame.act("/gamerule gunDamageModifier 0.25", "/gamerule lifeStealModifier 0.0007");
        }
    }
}
