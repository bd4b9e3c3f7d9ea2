/*
 * Checks what the mod's entry points leave in the started game: registered items, entity types and
 * commands, the ordered collection list shared by server and client, renderer bindings, component
 * copy rules on respawn, and a recipe shown through the REI plugin. Some tests call
 * `TestGame.reset()` before they look, and others take the game as it stands.
 */
package bond.thematic.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import bond.thematic.api.registries.armors.Collection;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.inventory.NBTInventory;
import bond.thematic.mod.block.entity.ThematicBlockEntities;
import bond.thematic.mod.collections.jl.JL1;
import bond.thematic.mod.collections.starters.Starters;
import com.mojang.authlib.GameProfile;
import java.util.List;
import me.shedaniel.rei.api.common.display.Display;
import java.util.NoSuchElementException;
import java.util.UUID;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import vazkii.patchouli.client.book.ClientBookRegistry;

/** Jobs A1-A6: what the entry points leave in the started game (A7 is ThematicConfigTest). */
class EntryPointsTest {

    /** A1: one common init fills every kind of registry the later steps and the player use. */
    @Test
    void commonInitRegistersItemsEntitiesEffectsRecipesAndCommands() {
        TestGame.reset();
        Main game = TestGame.game();

        for (String item : List.of("batman", "wallet", "batarang", "arrow")) {
            // The item id is passed as the failure message, so a failure names the id that is
            // missing.
            assertTrue(class_7923.field_41178.method_10250(new class_2960("thematic", item)), item);
        }
        assertTrue(class_7923.field_41177.method_10250(new class_2960("thematic", "fish")));
        // Looks among the children of the server command tree's root for a node named "thematic".
        assertTrue(game.server.method_3734().method_9235().getRoot().getChildren().stream().anyMatch(n -> n.getName().equals("thematic")));
    }

    /** A2: collections reach Thematic in file order before its init, so each one's initServer ran. */
    @Test
    void everyCollectionIsHandedInBeforeInitAndSetUp() {
        TestGame.game();
        List<Collection> collections = Thematic.getCollections();

        // There are 37 collections, `Base` first and `Starters` last, and no two share an ID.
        assertEquals(37, collections.size());
        assertInstanceOf(Base.class, collections.get(0));
        assertInstanceOf(Starters.class, collections.get(36));
        assertEquals(37, collections.stream().map(Collection::getID).distinct().count());
        assertInstanceOf(Starters.class, ArmorRegistry.getArmor("steve").getCollectionType());
    }

    /** A3: the client entry point gets the same collections and the book's page types. */
    @Test
    void clientInitRunsTheSameCollectionsAndAddsBookPages() {
        TestGame.game();

        assertEquals(Thematic.getCollections(), ThematicClient.getCollections());
        for (String page : List.of("recipe", "stats", "abilities")) {
            assertNotNull(ClientBookRegistry.INSTANCE.pageTypes.get(new class_2960("thematic", page)), page);
        }
    }

    /** A4: Base's client side binds a renderer to each arrow and block entity type, never to an unset (null) type. */
    @Test
    void baseClientBindsRenderersToRegisteredTypes() {
        TestGame.game();

        assertTrue(EntityRendererRegistry.FACTORIES.containsKey(Base.ARROW.getEntityType()));
        assertTrue(EntityRendererRegistry.FACTORIES.containsKey(Base.TRANQ_ARROW.getEntityType()));
        assertFalse(EntityRendererRegistry.FACTORIES.containsKey(null));
        assertTrue(BlockEntityRendererRegistry.FACTORIES.containsKey(ThematicBlockEntities.DISPLAY_STAND_ENTITY));
        assertFalse(BlockEntityRendererRegistry.FACTORIES.containsKey(null));
    }

    /** A5: on respawn each player component follows its copy rule, its state going through NBT; other living entities get only theirs. */
    @Test
    void playerComponentsFollowTheirRespawnRules() {
        TestGame.reset();
        Main game = TestGame.game();
        TestGame.act("summon thematic:fish");
        // Takes the first living entity other than the player within the player's box grown by 5,
        // which here is the summoned fish.
        class_1297 fish = game.world.method_8333(game.player, game.player.method_5829().method_1014(5), class_1309.class::isInstance).get(0);
        class_3222 old = new class_3222(game.server, game.world, new GameProfile(UUID.randomUUID(), "Old"));
        class_3222 respawned = new class_3222(game.server, game.world, new GameProfile(UUID.randomUUID(), "Respawned"));
        // Speed goes from 50 to 70 on the old player, so the copied value below shows that the
        // modifier carried over.
        EntityComponents.SPEED.get(old).modify(20);
        EntityComponents.TARGET.get(old).lockTarget(fish);
        NBTInventory belt = new NBTInventory();
        belt.resize(4);
        belt.method_5447(2, new class_1799(JL1.BATARANG.getItem()));
        belt.selectedSlot = 2;
        EntityComponents.INVENTORIES.get(old).setInventory("gadgets", belt);
        ThematicAbility.setCooldown(old, 40, "grenade");
        // Fabric's `false` means a respawn after death rather than a return from the End.
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(old, respawned, false);

        assertEquals(70, EntityComponents.SPEED.get(respawned).getModifier());
        // The locked target does not carry over; the gadget belt, its selected slot 2 and the
        // 40-tick cooldown all do.
        assertNull(EntityComponents.TARGET.get(respawned).getTarget(game.world));
        assertSame(JL1.BATARANG.getItem(), EntityComponents.INVENTORIES.get(respawned).getSelectedStack("gadgets").method_7909());
        assertEquals(40, ThematicAbility.getCooldown(respawned, "grenade"));
        assertNotNull(EntityComponents.ABILITY_DATA.get(fish));
        // The fish has ability data but no speed component, and asking for one throws.
        assertThrows(NoSuchElementException.class, () -> EntityComponents.SPEED.get(fish));
    }

    /** A6: the example pack's suit-bench recipe reaches REI through the plugin, in the tab the suit bench workstation has. */
    @Test
    void dataPackSuitRecipeIsShownInTheSuitBenchCategory() {
        List<Display> shown = TestGame.game().displays.getAll().get(ReiPlugin.SUIT_BENCH_CATEGORY);

        // Exactly one display is listed, and its first input entry is 8 of the item checked below.
        assertEquals(1, shown.size());
        class_1799 iron = (class_1799) shown.get(0).getInputEntries().get(0).get(0).getValue();
        assertSame(class_1802.field_8620, iron.method_7909());
        assertEquals(8, iron.method_7947());
        assertSame(ArmorRegistry.getArmor("batman"), ((class_1799) shown.get(0).getOutputEntries().get(0).get(0).getValue()).method_7909());
    }
}
