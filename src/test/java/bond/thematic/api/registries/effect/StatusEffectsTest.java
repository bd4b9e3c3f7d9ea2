/*
 * Tests the mod's status effects by applying them the way abilities and gadgets do and then
 * ticking the game. Most tests bind one ability to the first key of a fixed suit, summon a
 * villager, press the key and then check effect amplifiers, durations, health, air and motion
 * after set numbers of ticks. The player is moved to the same spot before each test. Shared state
 * a test changes is reset at its end: the client's sprite list and the player's inventories.
 */
package bond.thematic.api.registries.effect;

import static bond.thematic.TestGame.game;
import static bond.thematic.TestGame.summon;
import static org.junit.jupiter.api.Assertions.*;

import bond.thematic.TestGame;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.inventory.NBTInventory;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.collections.jl.JL1;
import bond.thematic.mod.entity.sprite.LaughEntity;
import bond.thematic.mod.entity.sprite.QuestionEntity;
import bond.thematic.mod.entity.sprite.SpriteManager;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** Jobs L1-L7 (with D17): the mod's status effects as the abilities and gadgets that apply them apply them, ticked by the game. */
@ExtendWith(TestGame.class)
class StatusEffectsTest {
    private ThematicArmor suit;

    @BeforeEach
    void start() {
        // Each test adds its abilities to this shared suit, which is worn by id.
        suit = ArmorRegistry.getArmor("spoiler");
        // The same spot before each test, so distances and look-based motion repeat.
        game().player.method_5808(0.5, 0, 0.5, 0, 0);
    }

    /** Wears the suit with the ability on the first key, a villager two blocks away, and presses the key. */
    private class_1646 press(String ability) {
        // Always ability_0, which the key r press below fires.
        suit.addAbility(ability, "key.thematic.ability_0");
        TestGame.act("wear thematic:spoiler");
        class_1646 villager = summon("minecraft:villager");
        TestGame.act("key r");
        return villager;
    }

    @Test
    void everyEffectIsRegisteredUnderItsThematicId() {
        String[] ids = {"grounded", "cripple", "anim", "freeze", "stun", "shock", "frozen", "blur", "speed_stun", "bleed", "flashed",
                "motion", "laughing", "questioning", "confusion", "invaded", "disable", "life_steal", "deadly_knuckles", "scramble", "suffocate", "gambit"};
        // Each id, passed as the failure message, must resolve to a ThematicStatusEffect.
        for (String id : ids) assertInstanceOf(ThematicStatusEffect.class, class_7923.field_41174.method_10223(new class_2960("thematic", id)), id);
        // These two ids are registered under fields with different names, so their lookups are
        // checked by identity.
        assertSame(ThematicStatusEffects.DEADLY, class_7923.field_41174.method_10223(new class_2960("thematic", "deadly_knuckles")));
        assertSame(ThematicStatusEffects.INVENTORY_SCRAMBLE, class_7923.field_41174.method_10223(new class_2960("thematic", "scramble")));
    }

    @Test
    void filletBleedsTheVictimByTheAmplifierEveryTickInThePlayersName() {
        class_1646 villager = press("fillet");
        float health = villager.method_6032();
        // Fillet applies amplifier 1; at one point per amplifier per tick, three ticks take 3
        // health.
        assertEquals(1, villager.method_6112(ThematicStatusEffects.BLEED).method_5578());
        TestGame.act("tick 3");
        assertEquals(health - 3, villager.method_6032(), 0.01);
        // The bleed damage is credited to the player.
        assertSame(game().player, villager.method_6065());
        // Amplifier 0 (as INVADED is given) bleeds nothing.
        villager.method_6092(new class_1293(ThematicStatusEffects.INVADED, 20));
        // With bleed removed, the three ticks below must leave health unchanged.
        villager.method_6016(ThematicStatusEffects.BLEED);
        TestGame.act("tick 3");
        assertEquals(health - 3, villager.method_6032(), 0.01);
    }

    @Test
    void bloodyKnucklesAndFrenziedSwipesBleedTheirTargets() {
        // Bloody knuckles sits on the passive key, so a plain attack applies the bleed.
        suit.addAbility("bloody_knuckles", "key.thematic.passive");
        suit.addAbility("frenzied_swipes", "key.thematic.ability_0");
        TestGame.act("wear thematic:spoiler");
        class_1646 villager = summon("minecraft:villager");
        TestGame.act("attack");
        float health = villager.method_6032();
        TestGame.act("tick 2");
        // Two ticks taking 2 health means amplifier 1, as with fillet.
        assertEquals(health - 2, villager.method_6032(), 0.01);

        // Every suit's martial_arts pushed it away with each bleeding hit: it comes back into the flurry's reach.
        villager.method_6016(ThematicStatusEffects.BLEED);
        // Puts the villager back two blocks from the player with no motion before the flurry.
        villager.method_5814(2.5, 0, 0.5);
        villager.method_18800(0, 0, 0);
        TestGame.act("key r", "tick 4");
        // The flurry's hits leave a bleed at amplifier 1.
        assertEquals(1, villager.method_6112(ThematicStatusEffects.BLEED).method_5578());
    }

    @Test
    void frozenKeepsStunAndSlownessOnOnlyWhileMoreThan42TicksRemain() {
        class_1309 player = game().player;
        // Sixty ticks, so the threshold of 42 remaining is crossed during the ticks below.
        player.method_6092(new class_1293(ThematicStatusEffects.FROZEN, 60));
        TestGame.act("tick 1");
        assertTrue(ThematicHelper.isStunned(player));
        // While frozen, field_5909 is held at amplifier 50.
        assertEquals(50, player.method_6112(ThematicStatusEffects.field_5909).method_5578());
        // After 41 ticks in all, 19 remain, at or below 42, so stun and field_5909 are gone while
        // FROZEN stays.
        TestGame.act("tick 40");
        assertTrue(player.method_6059(ThematicStatusEffects.FROZEN));
        assertFalse(player.method_6059(ThematicStatusEffects.STUN));
        assertFalse(player.method_6059(ThematicStatusEffects.field_5909));
    }

    @Test
    void finalGambitDrivesThePlayerAlongItsLookForTheDuration() {
        class_1646 villager = press("final_gambit");
        class_1309 player = game().player;
        // The effect lasts one tick less than the ability's duration.
        assertEquals(ThematicAbility.getDuration(player, "final_gambit") - 1, player.method_6112(ThematicStatusEffects.GAMBIT).method_5584());
        assertTrue(ThematicAbility.isActive(player, "final_gambit"));
        // With motion zeroed, the only movement in the next tick is the gambit's push.
        player.method_18799(class_243.field_1353);
        class_243 before = player.method_19538();
        TestGame.act("tick 1");
        class_243 look = player.method_5720();
        // Each tick moves the player 0.2 times the look vector in x and z.
        assertEquals(before.field_1350 + 0.2 * look.field_1350, player.method_23321(), 1e-6);
        assertEquals(before.field_1352 + 0.2 * look.field_1352, player.method_23317(), 1e-6);
        // Cleared or run out, the effect ends in a blast at the player that hurts the villager beside.
        TestGame.act("/effect clear @s thematic:gambit");
        assertTrue(villager.method_6032() < villager.method_6063());
    }

    @Test
    void immunityExplosionSparesTheWearerInTheFinalGambitsBlastButNotAMobBeside() {
        // The suit carries both abilities; key r starts the gambit, and clearing the effect sets
        // off the blast at once.
        TestGame.suit("final_gambit", "immunity_explosion");
        class_1309 player = game().player;
        class_1646 villager = summon("minecraft:villager");
        TestGame.act("key r", "/effect clear @s thematic:gambit");
        // The wearer keeps full health while the villager beside is hurt.
        assertEquals(player.method_6063(), player.method_6032());
        assertTrue(villager.method_6032() < villager.method_6063());
    }

    @Test
    void laughingGasMakesEveryoneNearLaughAndALaughingClientDrawsSprites() {
        class_1646 villager = press("laughing_gas");
        // The villager next to the player laughs at amplifier 0.
        assertEquals(0, villager.method_6112(ThematicStatusEffects.LAUGHING).method_5578());
        class_746 local = game().client.field_1724;
        // Baseline, since the sprite list is shared across tests.
        int sprites = SpriteManager.getEntities().size();
        local.method_6092(new class_1293(ThematicStatusEffects.LAUGHING, 5));
        local.method_6092(new class_1293(ThematicStatusEffects.QUESTIONING, 5));
        // Calling these two methods on the client player by hand makes each of the two effects add
        // one sprite.
        local.method_5670();
        local.method_6012();
        assertEquals(sprites + 2, SpriteManager.getEntities().size());
        assertEquals(1, SpriteManager.getEntities().stream().filter(s -> s instanceof QuestionEntity).count());
        // An exact class match, so an instance of any subclass is not counted as a laugh sprite.
        assertEquals(1, SpriteManager.getEntities().stream().filter(s -> s.getClass() == LaughEntity.class).count());
        // Clears the shared sprite list so later tests start from it empty.
        SpriteManager.getEntities().clear();
    }

    @Test
    void speedForceBlursThePlayerAndSlowsEveryoneElseToAStandstill() {
        class_1646 villager = press("speed_force");
        TestGame.act("tick 1");
        assertTrue(game().player.method_6059(ThematicStatusEffects.BLUR));
        assertTrue(ThematicHelper.isStunned(villager));
        // The villager is held at amplifier 50 on field_5909 and 99 on field_5901.
        assertEquals(50, villager.method_6112(ThematicStatusEffects.field_5909).method_5578());
        assertEquals(99, villager.method_6112(ThematicStatusEffects.field_5901).method_5578());
        // A speedster in the force shrugs the stun off.
        game().player.method_6092(new class_1293(ThematicStatusEffects.SPEED_STUN, 20));
        TestGame.act("tick 1");
        // Within one tick of the force, the speed stun is removed and the player is no longer
        // stunned.
        assertFalse(game().player.method_6059(ThematicStatusEffects.SPEED_STUN));
        assertFalse(ThematicHelper.isStunned(game().player));
        // After its seven seconds the force ends and its own cooldown starts.
        TestGame.act("tick 140");
        assertFalse(ThematicAbility.isActive(game().player, "speed_force"));
        int cooldown = ThematicAbility.getCooldown(game().player, "speed_force");
        // The cooldown has started but is no longer than the ability's full cooldown.
        assertTrue(cooldown > 0 && cooldown <= suit.getAbility("speed_force").cooldown(game().player), "then its own cooldown: " + cooldown);
    }

    @Test
    void anEmpGrenadeFromTheUtilityBeltDisablesWhoeverItLandsBy() {
        NBTInventory gadgets = new NBTInventory();
        // Thirty-six slots with the grenade in slot 0, set as the player's gadgets inventory that
        // utility_use draws from.
        gadgets.resize(36);
        gadgets.method_5447(0, new class_1799(JL1.EMP_GRENADE.getItem()));
        EntityComponents.INVENTORIES.get(game().player).setInventory("gadgets", gadgets);
        class_1646 villager = press("utility_use");
        // The villager is four blocks along z, where the grenade lands.
        villager.method_5814(0.5, 0, 4.5);
        TestGame.act("tick 10");
        assertEquals(0, villager.method_6112(ThematicStatusEffects.DISABLE).method_5578());
        TestGame.act("tick 20");
        // The disable was applied and has already run down below 90 ticks.
        assertTrue(villager.method_6112(ThematicStatusEffects.DISABLE).method_5584() < 90);
        class_2487 none = new class_2487();
        none.method_10566("inventories", new class_2487());
        // Reading tags whose inventories compound is empty clears the gadgets inventory for later
        // tests.
        EntityComponents.INVENTORIES.get(game().player).readFromNbt(none);
    }

    @Test
    void stunningCripplingAndSuffocatingEffectsDoWhatTheirNamesSay() {
        class_1646 villager = press("cripple");
        // Speed read while crippled; removing the effect must raise it.
        double speed = villager.method_26825(class_5134.field_23719);
        villager.method_6016(ThematicStatusEffects.CRIPPLE);
        assertTrue(villager.method_26825(class_5134.field_23719) > speed);
        villager.method_6092(new class_1293(ThematicStatusEffects.STUN, 20));
        // In the air, where it may still fall.
        villager.method_5814(villager.method_23317(), 5, villager.method_23321());
        villager.method_18799(new class_243(1, -0.5, 1));
        class_243 before = villager.method_19538();
        TestGame.act("tick 1");
        // Stunned, only the 0.5 fall is applied; the sideways motion of 1 in x and z is dropped.
        assertEquals(before.method_1031(0, -0.5, 0), villager.method_19538());
        villager.method_6092(new class_1293(ThematicStatusEffects.SUFFOCATE, 20, 1));
        int air = villager.method_5669();
        TestGame.act("tick 1");
        // At amplifier 1, suffocation takes 10 air per tick.
        assertEquals(air - 10, villager.method_5669());
        // Out of air it drowns as under water: 2 damage, and the count starts again.
        float health = villager.method_6032();
        // Air below zero makes the next tick deal the drowning damage.
        villager.method_5855(-15);
        TestGame.act("tick 1");
        assertEquals(health - 2, villager.method_6032(), 0.01);
        assertEquals(0, villager.method_5669());
    }

    @Test
    void theEffectFilterClearsTheHarmfulEffectsAndKeepsTheRest() {
        class_1309 player = game().player;
        player.method_6092(new class_1293(ThematicStatusEffects.BLEED, 100, 1));
        player.method_6092(new class_1293(ThematicStatusEffects.field_5899, 100));
        player.method_6092(new class_1293(ThematicStatusEffects.field_5910, 100));
        // The player carries a bleed, the effect in field_5899 and the one in field_5910 before
        // the filter runs.
        press("effect_filter");
        assertFalse(player.method_6059(ThematicStatusEffects.BLEED) || player.method_6059(ThematicStatusEffects.field_5899));
        // The effect in field_5910 survives, while the other two are removed.
        assertTrue(player.method_6059(ThematicStatusEffects.field_5910));
    }
}
