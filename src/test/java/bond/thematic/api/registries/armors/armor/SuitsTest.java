package bond.thematic.api.registries.armors.armor;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.armors.stat.Stats;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.collections.avengers.Avengers;
import bond.thematic.mod.collections.batfamily.Batfamily;
import bond.thematic.mod.collections.jl.JL1;
import bond.thematic.mod.entity.living.EntityFootprint;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_5134;
import net.minecraft.class_572;
import net.minecraft.class_630;
import net.minecraft.class_7923;
import net.minecraft.class_2960;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.animatable.client.RenderProvider;

/** Jobs B1-B7: the suits the collections register, their data-pack JSON, its sync, the suit stack and its look. */
class SuitsTest {
    /** A temporary data pack; removed after each test, and the packs are loaded again without it. */
    private final Path pack = FabricLoader.getInstance().getGameDir().resolve("datapacks/zz_suits_test");

    @AfterEach
    void removePack() throws IOException {
        // Reset comes first; the pack is deleted and the data reloaded only if a test wrote one,
        // so tests without a pack skip the reload.
        TestGame.reset();
        if (!Files.exists(pack)) return;
        try (Stream<Path> files = Files.walk(pack)) {
            // Walk lists a directory before its contents, so reverse order deletes files before
            // the folders that hold them.
            for (Path p : files.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
        // Reload so the next test sees the packs without this one.
        TestGame.game().reloadData();
    }

    private void write(String file, String json) throws IOException {
        Path path = pack.resolve("data/thematic/armors/" + file);
        Files.createDirectories(path.getParent());
        Files.writeString(path, json);
    }

    private static long suitsOf(Class<?> collection) {
        // Suits are counted by the type of their collection, so these totals are fixed and change
        // whenever a collection gains or loses a suit.
        return ArmorRegistry.getArmors().stream().filter(a -> collection.isInstance(a.getCollectionType())).count();
    }

    /** B1: the Avengers suits and weapons exist. */
    @Test
    void avengersSuitsAndWeaponsAreRegistered() {
        TestGame.game();

        assertEquals(17, suitsOf(Avengers.class));
        for (String weapon : List.of("thor_hammer", "cap_shield", "ronin_blade")) {
            assertTrue(class_7923.field_41178.method_10250(new class_2960("thematic", weapon)), weapon);
        }
    }

    /** B2: the Batfamily suits and its staff, registered once (Damian Wayne's cape is CapeTest's). */
    @Test
    void batfamilySuitsAndTheirStaff() {
        TestGame.game();

        assertEquals(17, suitsOf(Batfamily.class));
        assertSame(Batfamily.BO_STAFF, class_7923.field_41178.method_10223(new class_2960("thematic", "bostaff")));
    }

    /** B3: the Justice League suits, gadgets and entity types; living types spawn with their attributes. */
    @Test
    void justiceLeagueEntitiesSpawnWithTheirAttributes() {
        TestGame.reset();

        assertEquals(33, suitsOf(JL1.class));
        assertSame(JL1.SUPERMAN, ArmorRegistry.getArmor("superman"));
        assertTrue(class_7923.field_41178.method_10250(new class_2960("thematic", "owlrang")));
        String out = TestGame.act("summon thematic:fish", "summon thematic:tentacle", "summon thematic:batwing");
        assertFalse(out.contains("cannot summon") || out.contains("health 0.0"), out);
    }

    /** B4: a suit file in a data pack (one folder down) gives the suit its abilities, stats and options. */
    @Test
    void dataPackSuitFileConfiguresTheSuit() throws IOException {
        TestGame.reset();
        // The unknown ability is expected to be dropped; of the two stats, only speed is expected
        // to end up in getStats, at its minimum of 10.
        write("test/vixen.json", """
                {"abilities": [{"identifier": "berserker", "keybind": "key.thematic.ability_2", "assets": {"model": "geo/armor/rage.geo.json"}},
                  {"identifier": "no_such_ability"}],
                 "stats": [{"identifier": "thematic:speed", "minimum": 10, "maximum": 90}, {"identifier": "thematic:luck", "minimum": 1, "maximum": 2}],
                 "fighting_type": ["DUELIST"], "tier": 3, "flight_type": "jetpack", "wip": false}""");
        // This file sets no tier, wip or flight_type, so mera is expected to get tier 1, wip true
        // and NO_HANDS.
        write("mera.json", "{\"abilities\": [], \"stats\": [], \"fighting_type\": []}");
        // basalt contains "alt" but is not an alt folder, so its tier of 2 still applies.
        write("basalt/alfred.json", "{\"abilities\": [], \"stats\": [], \"fighting_type\": [], \"tier\": 2}");
        TestGame.game().reloadData();
        ThematicArmor vixen = ArmorRegistry.getArmor("vixen"), mera = ArmorRegistry.getArmor("mera");

        assertEquals(List.of("berserker"), vixen.getAbilities().stream().map(ThematicAbility::getId).toList());
        assertEquals("geo/armor/rage.geo.json", vixen.getAbility("berserker").assets().model());
        assertEquals(Map.of(Stats.SPEED, 10), vixen.getStats());
        assertEquals(90, vixen.getMaxStats().get(Stats.SPEED));
        assertEquals(3, vixen.getSuitTier());
        assertEquals(ArmorCodec.ArmorFlight.JETPACK, vixen.getFlightType());
        assertFalse(vixen.isWip());
        assertEquals(1, mera.getSuitTier());
        assertTrue(mera.isWip());
        assertEquals(ArmorCodec.ArmorFlight.NO_HANDS, mera.getFlightType());
        // A folder whose name merely holds "alt" is no alt folder.
        assertEquals(2, ArmorRegistry.getArmor("alfred").getSuitTier());
        // nor for the client that the files are synced to.
        ArmorRegistry.getArmor("alfred").reset();
        ServerLifecycleEvents.SYNC_DATA_PACK_CONTENTS.invoker().onSyncDataPackContents(TestGame.game().player, true);
        assertEquals(2, ArmorRegistry.getArmor("alfred").getSuitTier());
        TestGame.act("wear thematic:vixen", "key g");
        // key g reaches ability_2, which is berserker in this file, and berserker gives the effect
        // checked.
        assertTrue(TestGame.game().player.method_6059(ThematicStatusEffects.field_5910));
    }

    /** B4 + B5: broken files are logged and skipped; the rest still loads and reaches the client, which keeps playing. */
    @Test
    void badSuitFilesAreSkippedWithoutStoppingTheLoad() throws IOException {
        TestGame.reset();
        // This file holds truncated JSON, so it cannot parse.
        write("aquaman.json", "{ \"abilities\": [");
        // This file has no abilities field.
        write("hawkgirl.json", "{\"stats\": [], \"fighting_type\": []}");
        // This file names a suit that is not registered.
        write("no_such_suit.json", "{\"abilities\": [], \"stats\": [], \"fighting_type\": []}");
        // A berserker with no keybind falls back to key.thematic.passive, so pressing r must not
        // trigger it.
        write("vixen.json", "{\"abilities\": [{\"identifier\": \"berserker\"}], \"stats\": [], \"fighting_type\": []}");

        assertDoesNotThrow(TestGame.game()::reloadData);
        ThematicAbility berserker = ArmorRegistry.getArmor("vixen").getAbility("berserker");
        assertEquals("key.thematic.passive", berserker.getKeybind());
        assertDoesNotThrow(() -> TestGame.act("wear thematic:vixen", "key r", "tick 2"));
        assertFalse(TestGame.game().player.method_6059(ThematicStatusEffects.field_5910));
    }

    /** B5: a joining player's client gets every suit file and applies it to its own suits. */
    @Test
    void joiningClientReceivesTheSuitFiles() {
        TestGame.game();
        ThematicArmor batman = ArmorRegistry.getArmor("batman");
        // Reset wipes batman's file data; only the sync can restore both abilities, in their file
        // order.
        batman.reset();

        ServerLifecycleEvents.SYNC_DATA_PACK_CONTENTS.invoker().onSyncDataPackContents(TestGame.game().player, true);

        assertEquals(List.of("grenade", "berserker"), batman.getAbilities().stream().map(ThematicAbility::getId).toList());
        assertEquals("key.thematic.ability_0", batman.getAbility("grenade").getKeybind());
    }

    /** B6, H1: a suit stack gets its identity on its first tick, once (a set IV kept); a worn suit's stats then roll by it; starters get IV 0. */
    @Test
    void suitStackGetsItsIdentityOnItsFirstTick() {
        TestGame.reset();
        ThematicArmor batman = ArmorRegistry.getArmor("batman");
        class_1799 stack = new class_1799(batman);
        // An IV set before the first tick must survive that tick and not be rolled over.
        batman.setIV(stack, 4);
        TestGame.game().player.method_31548().method_5447(0, stack);
        TestGame.act("tick 1");
        class_2487 nbt = stack.method_7969();
        assertEquals(4, nbt.method_10550("IV"));
        assertTrue(nbt.method_10577("Unbreakable"));
        assertEquals("key.thematic.ability_0", nbt.method_10558("grenade"));
        UUID id = nbt.method_25926("ArmorUUID");
        TestGame.act("tick 1");
        // A second tick must keep the same ArmorUUID, so the identity is given only once.
        assertEquals(id, stack.method_7969().method_25926("ArmorUUID"));

        ThematicArmor steve = ArmorRegistry.getArmor("steve");
        class_1799 starter = new class_1799(steve);
        // A stack marked with setDisplay counts as a starter and is expected to get IV 0.
        steve.setDisplay(starter);
        TestGame.game().player.method_31548().method_5447(1, starter);
        TestGame.act("tick 1");
        assertEquals(0, steve.getIV(starter));

        // The attack stat runs from 20 to 80; an IV above 0 must lift attack past the level-20
        // modifier.
        TestGame.wearSuit("wonder_woman", "{\"identifier\":\"thematic:attack\",\"minimum\":20,\"maximum\":80}");
        TestGame.act("tick 1");
        assertTrue(batman.getIV(TestGame.game().player.method_6118(class_1304.field_6174)) > 0);
        assertTrue(TestGame.game().player.method_26825(class_5134.field_23721) > Stats.ATTACK.getModifier(20));
    }

    /** B6: a tagless stack gets a compound of its own (its shiny roll in it), not the one the suit last cached. */
    @Test
    void aTaglessStackGetsACompoundOfItsOwn() {
        TestGame.reset();
        ThematicArmor batman = ArmorRegistry.getArmor("batman");
        class_1799 worn = new class_1799(batman);
        // The worn stack takes the compound the suit hands out, so cached is the one the suit just
        // gave for it.
        worn.method_7980(batman.getArmorNBT(worn));
        class_2487 cached = batman.getArmorNBT(worn);
        float chance = Thematic.config.shinyChance();
        // Config is global, so the chance is forced to 1.0 to make Shiny certain and is restored
        // in finally.
        Thematic.config.shinyChance(1.0f);
        try {
            class_2487 fresh = batman.getArmorNBT(new class_1799(batman));
            assertNotEquals(cached.method_25926("ArmorUUID"), fresh.method_25926("ArmorUUID"));
            assertTrue(fresh.method_10577("Shiny"));
        } finally {
            Thematic.config.shinyChance(chance);
        }
        class_1799 dead = new class_1799(batman);
        batman.resetCooldowns(dead);
        // Even resetCooldowns on a tagless stack must give that stack its own compound, not the
        // cached one.
        assertNotSame(cached, dead.method_7969());
    }

    /** B6: a stack's IV lifts each stat a fifth of the way from the suit's level to its maximum, no further. */
    @Test
    void theStacksIvLiftsItsStatsTowardTheSuitsMaximum() throws IOException {
        TestGame.reset();
        // A regen stat running from 0 to 100 gives a rate of 0.008 at IV 0 and a cap of 0.1, a gap
        // of 0.092.
        write("vixen.json", "{\"abilities\": [], \"stats\": [{\"identifier\": \"thematic:regen\", \"minimum\": 0, \"maximum\": 100}], \"fighting_type\": []}");
        TestGame.game().reloadData();
        ThematicArmor vixen = ArmorRegistry.getArmor("vixen");
        class_1799 stack = new class_1799(vixen);
        class_1309 player = TestGame.game().player;
        player.method_5673(class_1304.field_6174, stack);
        vixen.setIV(stack, 0);
        assertEquals(0.008, ThematicHelper.getRegen(player), 1e-9);
        vixen.setIV(stack, 2);
        // IV 2 lifts the stat two fifths of the gap: 0.008 + 0.4 × 0.092 = 0.0448.
        assertEquals(0.008 + 0.4 * 0.092, ThematicHelper.getRegen(player), 1e-9);
        vixen.setIV(stack, 6);
        // IV 6 would reach 1.2 of the gap, but the value stops at the maximum of 0.1.
        assertEquals(0.1, ThematicHelper.getRegen(player), 1e-9);
    }

    /** B4: an ability's options in the suit file give give_item its item and summon_entity its entity; an unknown one summons nothing, logged. */
    @Test
    void abilityOptionsFromTheSuitFileNameTheItemGivenAndTheEntitySummoned() throws IOException {
        TestGame.reset();
        write("vixen.json", "{\"abilities\": [{\"identifier\": \"give_item\", \"keybind\": \"key.thematic.ability_0\", \"options\": {\"fields\": {\"item\": \"minecraft:diamond\"}}},"
                + " {\"identifier\": \"summon_entity\", \"keybind\": \"key.thematic.ability_1\", \"options\": {\"fields\": {\"entity\": \"thematic:no_such_thing\"}}}], \"stats\": [], \"fighting_type\": []}");
        TestGame.game().reloadData();
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Capture System.err to read the log line for the unknown entity; the finally block puts
        // the stream back even if the keys throw.
        System.setErr(new PrintStream(log, true, StandardCharsets.UTF_8));
        try {
            TestGame.act("wear thematic:vixen", "key r", "key f");
        } finally {
            System.setErr(err);
        }
        // give_item must hand over the item named in its options.
        assertTrue(TestGame.game().player.method_31548().method_7379(new class_1799(class_1802.field_8477)));
        // The player's own footprints (G8) come and go as it stands there.
        assertTrue(TestGame.near(class_1297.class).stream().allMatch(EntityFootprint.class::isInstance), () -> TestGame.near(class_1297.class).toString());
        assertTrue(log.toString(StandardCharsets.UTF_8).contains("summon_entity summons nothing"), log.toString(StandardCharsets.UTF_8));
    }

    /** B4: options read from the suit file still take a new entity, which summon_entity then summons. */
    @Test
    void abilityOptionsFromTheSuitFileTakeANewEntity() throws IOException {
        TestGame.reset();
        write("vixen.json", "{\"abilities\": [{\"identifier\": \"summon_entity\", \"keybind\": \"key.thematic.ability_0\", \"options\": {\"fields\": {\"level\": \"1\"}}}], \"stats\": [], \"fighting_type\": []}");
        TestGame.game().reloadData();

        // setEntity is called after the reload, so the summon uses the newly set entity rather
        // than one read from the file.
        ArmorRegistry.getArmor("vixen").getAbility("summon_entity").options().setEntity(class_1299.field_6077);
        assertTrue(TestGame.act("wear thematic:vixen", "key r", "status").contains("near minecraft:villager"));
    }

    /** B7: the renderer the suit hands the game uses the shiny texture for shiny stacks; invisibility fades it. */
    @Test
    void suitRendererPicksTextureAndTransparency() {
        TestGame.reset();
        ThematicArmor batman = ArmorRegistry.getArmor("batman");
        class_1799 stack = new class_1799(batman);
        RenderProvider provider = (RenderProvider) batman.getRenderProvider().get();
        class_1309 player = TestGame.game().player;

        // An empty model part is enough to build the humanoid model argument.
        ThematicArmorRenderer renderer = (ThematicArmorRenderer) provider.getHumanoidArmorModel(player, stack, class_1304.field_6174, new class_572<>(new class_630(List.of(), Map.of())));
        String plain = renderer.getTextureLocation(batman).toString();
        batman.makeShiny(stack);
        assertNotEquals(plain, renderer.getTextureLocation(batman).toString());
        // A shiny stack switches the texture to the suit's _shiny file.
        assertTrue(renderer.getTextureLocation(batman).method_12832().endsWith("batman_shiny.png"));

        assertEquals(1.0f, ThematicArmorRenderer.getTransparency(player));
        player.method_6092(new class_1293(ThematicStatusEffects.field_5905, 100, 1));
        // Applying this effect at amplifier 1 must drop the transparency from 1.0 to 0.0.
        assertEquals(0.0f, ThematicArmorRenderer.getTransparency(player));
    }
}
