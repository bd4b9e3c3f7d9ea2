package bond.thematic.api.registries.armors.ability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.registries.armors.armor.ArmorCodec;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.data.ScoreboardComponents;
import bond.thematic.api.registries.data.ability.AbilityOptionsComponent;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.mod.entity.thrown.ProjectileParticleEntity;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import java.util.List;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Jobs C1-C5: the ability registry, its state store, key dispatch, the suit tick and the server's options. */
class AbilityFrameworkTest {
    /**
     * JUnit builds a new instance for each test, so this field is read again for every test.
     */
    private final class_3222 player = TestGame.game().player;

    @AfterEach
    void takeOffSuit() {
        TestGame.reset();
    }

    /** Gives a suit that no other test wears the abilities a suit file would, as the loader does. */
    private static void suitFile(String id, String json) {
        // orElseThrow makes JSON that does not fit the codec fail the test here rather than load a
        // partial suit.
        ArmorCodec codec = ArmorCodec.CODEC.decode(JsonOps.INSTANCE, JsonParser.parseString(json)).result().orElseThrow().getFirst();
        ArmorRegistry.loadArmorCodec(codec, ArmorRegistry.getArmor(id), false);
    }

    private static AbilityOptionsComponent serverOptions() {
        return ScoreboardComponents.ABILITY_VALUES.get(TestGame.game().server.method_3845());
    }

    /** C1: every ability is registered once under thematic:<id> and found by id. */
    @Test
    void registryHoldsEachAbilityOnceAndFindsItById() {
        TestGame.game();
        int count = AbilityRegistry.baseAbilities.size();

        // This is a fixed total, so adding or removing an ability means changing this number.
        assertEquals(316, count);
        // If a registered ability had a duplicate id, this count would be lower than the base
        // count.
        assertEquals(count, AbilityRegistry.getAllIdentifiers().size());
        assertTrue(AbilityRegistry.getAllIdentifiers().contains(new class_2960("thematic", "willpower_charge")));
        assertEquals(ThematicAbility.AbilityType.PRESS, AbilityRegistry.getAbility("grenade").getType());
        assertNull(AbilityRegistry.getAbility("no_such_ability"));
    }

    /** C2: area targets are the living others the wearer can hit; a hold cannot start while cooling down. */
    @Test
    void stateStoreAndTargetHelpers() {
        TestGame.reset();
        TestGame.act("summon thematic:fish", "summon thematic:tentacle");
        // The radius is 5; both mobs summoned above must fall inside it, and the wearer must not.
        List<class_1309> targets = ThematicAbility.aoeTargets(player, 5);

        assertEquals(2, targets.size());
        assertFalse(targets.contains(player));
        // The cooldown is set before the hold starts, so startHoldingDown has to refuse the hold.
        ThematicAbility.setCooldown(player, 5, "canary_cry");
        ThematicAbility.startHoldingDown(player, "canary_cry");
        assertFalse(ThematicAbility.isHeldDown(player, "canary_cry"));
    }

    /** C2: a particle shot along a direction (orb_projection's, at a target off to the side) faces the way it flies. */
    @Test
    void aParticleShotAlongADirectionFacesIt() {
        TestGame.reset();
        TestGame.suit("orb_projection");
        // The villager sits off to the side, so a shot aimed at it cannot line up with a default
        // facing by chance.
        TestGame.summon("minecraft:villager", 4.5, 2.5);
        TestGame.act("tick 1");
        ProjectileParticleEntity orb = TestGame.near(ProjectileParticleEntity.class).get(0);

        class_243 along = orb.method_18798().method_1029();
        assertTrue(along.field_1352 > 0.5, along.toString());
        // The facing must match the unit velocity to within 1e-3.
        assertEquals(0, orb.method_5720().method_1022(along), 1e-3);
    }

    /** C3: a press fires once per cooldown; a hold follows the key down and up; a toggle flips on and off. */
    @Test
    void keysDispatchPressHoldAndToggle() throws InterruptedException {
        TestGame.reset();
        // In this test, keys r, f and g reach ability_0, ability_1 and ability_2, which hold one
        // press, one hold and one toggle ability.
        suitFile("booster_gold", """
                {"abilities": [{"identifier": "grenade", "keybind": "key.thematic.ability_0"},
                  {"identifier": "canary_cry", "keybind": "key.thematic.ability_1"},
                  {"identifier": "arsenal", "keybind": "key.thematic.ability_2"}], "stats": [], "fighting_type": []}""");
        // The second r press comes one tick after the first, while the grenade is still cooling
        // down, so it must not fire.
        TestGame.act("wear thematic:booster_gold", "key r", "tick 1", "key r", "tick 1");
        // split with a limit of -1 keeps trailing empty parts, so length - 1 counts every
        // occurrence, including one at the end.
        assertEquals(1, TestGame.act("status").split("thematic:grenade", -1).length - 1);

        TestGame.act("keydown f", "tick 1");
        assertTrue(ThematicAbility.isHeldDown(player, "canary_cry"));
        TestGame.act("keyup f", "tick 2");
        assertFalse(ThematicAbility.isHeldDown(player, "canary_cry"));

        TestGame.act("key g");
        assertTrue(ThematicAbility.isActive(player, "arsenal"));
        assertTrue(ThematicAbility.getBoolean(player, "arsenal_toggle"));
        // A toggle stays on after its time runs out, until its key is pressed again.
        TestGame.game().tick(AbilityRegistry.getAbility("arsenal").duration(player));
        assertTrue(ThematicAbility.isActive(player, "arsenal"));
        TestGame.act("key g");
        assertFalse(ThematicAbility.isActive(player, "arsenal"));
        // Switching the toggle off is what starts its cooldown.
        assertTrue(AbilityRegistry.getAbility("arsenal").getCooldown(player) > 0);
    }

    /** C4: the tick counts cooldowns down, binds the suit while a press ability cools down, and ends timed abilities. */
    @Test
    void tickCountsDownAndLocksTheSuitWhileCoolingDown() {
        TestGame.reset();
        TestGame.act("wear thematic:batman", "key r");
        ThematicAbility grenade = AbilityRegistry.getAbility("grenade");
        class_1799 suit = player.method_6118(class_1304.field_6174);
        int cooldown = grenade.getCooldown(player);

        assertTrue(suit.method_7921().toString().contains("binding_curse"), suit.method_7921().toString());
        // This leaves 11 ticks of cooldown; the suit is still bound at 11, and one more tick (down
        // to 10) frees it.
        TestGame.game().tick(cooldown - 11);
        assertEquals(11, grenade.getCooldown(player));
        assertTrue(suit.method_7942());
        TestGame.game().tick(1);
        assertFalse(suit.method_7942());

        // A suit with an enchantment of its own is bound too.
        TestGame.game().tick(grenade.getCooldown(player));
        class_2487 protection = new class_2487();
        protection.method_10582("id", "minecraft:protection");
        protection.method_10569("lvl", 4);
        class_2499 enchantments = new class_2499();
        enchantments.add(protection);
        // Protection 4 is added before the press, to check that binding is added next to an
        // existing enchantment instead of replacing it.
        suit.method_7948().method_10566("Enchantments", enchantments);
        TestGame.act("key r");
        assertTrue(suit.method_7921().toString().contains("binding_curse"), suit.method_7921().toString());
        assertTrue(suit.method_7921().toString().contains("protection"), suit.method_7921().toString());

        TestGame.act("key f");
        ThematicAbility berserker = AbilityRegistry.getAbility("berserker");
        // At duration - 1 ticks the ability is still active; the last tick ends it and starts the
        // full cooldown.
        TestGame.game().tick(berserker.duration(player) - 1);
        assertTrue(ThematicAbility.isActive(player, "berserker"));
        TestGame.game().tick(1);
        assertFalse(ThematicAbility.isActive(player, "berserker"));
        assertEquals(berserker.cooldown(player), berserker.getCooldown(player));
    }

    /** C5: defaults are written for the server; saved values survive a reload and change or disable an ability. */
    @Test
    void serverOptionsChangeAndDisableAbilities() {
        TestGame.reset();
        class_2487 saved = new class_2487();
        // Take a snapshot of the server-wide options before any edit; the finally block puts it
        // back so no other test inherits the edits.
        serverOptions().writeToNbt(saved);
        try {
            // The default grenade cooldown written for the server is 100.
            assertEquals(100, serverOptions().getOptions(new class_2960("thematic", "grenade")).cooldown());
            class_2487 edited = saved.method_10553();
            edited.method_10562("thematic:berserker").method_10569("duration", 1);
            edited.method_10562("thematic:berserker").method_10569("amplifier", 3);
            edited.method_10562("thematic:grenade").method_10556("disabled", true);
            serverOptions().readFromNbt(edited);
            // The edited values must still hold after a data reload.
            TestGame.game().reloadData();
            String out = TestGame.act("wear thematic:batman", "key r", "key f", "status");
            assertFalse(out.contains("thematic:grenade"), out);
            int ticksLeft = player.method_6112(ThematicStatusEffects.field_5910).method_5584();
            // A berserker duration of 1 is expected to leave between 1 and 20 ticks of the effect.
            assertTrue(ticksLeft > 0 && ticksLeft <= 20, "strength for " + ticksLeft + " ticks");
            assertEquals(3, player.method_6112(ThematicStatusEffects.field_5910).method_5578());
        } finally {
            serverOptions().readFromNbt(saved);
        }
    }
}
