/*
 * Common entry point of the mod: onInitialize runs library setup, then each registry and content
 * group's init in a fixed order, then optional compatibility hooks. Static state shared across the
 * mod also lives here: a logger, a network channel, the suit bench recipe type, a loaded config, a
 * shared Random, and a list of collections. Other code fills that list through addCollection, and
 * onInitialize walks it to call initServer on each entry. The mod-presence checks query the Fabric
 * loader on every call rather than caching the answer.
 */
package bond.thematic.mod;

import bond.thematic.api.compat.LeukocyteCompat;
import bond.thematic.api.event.ServerHandler;
import bond.thematic.api.network.ThematicNetwork;
import bond.thematic.api.registries.armors.Collection;
import bond.thematic.api.registries.armors.ability.AbilityRegistry;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.attribute.AttributeRegistry;
import bond.thematic.api.registries.armors.effect.AbilityEffectRegistry;
import bond.thematic.api.registries.armors.stat.StatRegistry;
import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.api.registries.command.CommandRegistry;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.entity.EntityRegistry;
import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.api.registries.item.WeaponRegistry;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.recipe.SuitRecipe;
import bond.thematic.api.registries.recipe.ThematicRecipes;
import bond.thematic.api.registries.sound.ThematicSounds;
import bond.thematic.api.registries.weapon.type.ItemTypeRegistry;
import bond.thematic.mod.block.ComicCovers;
import bond.thematic.mod.block.decoration.DecorationBlocks;
import bond.thematic.mod.block.entity.ThematicBlockEntities;
import bond.thematic.mod.block.item.ThematicBlockItems;
import bond.thematic.mod.item.SuitIngredients;
import bond.thematic.mod.item.ThematicMiscItems;
import bond.thematic.mod.screen.handler.ThematicHandlers;
import bond.thematic.mod.world.VillageStructures;

import io.wispforest.owo.network.OwoNetChannel;

import java.util.ArrayList;
import java.util.Random;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;
import net.minecraft.class_3956;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import software.bernie.geckolib.GeckoLib;

public class Thematic implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger(Constants.MOD_ID);

    /**
     * A single owo channel with id thematic:main, created during class initialization.
     */
    public static final OwoNetChannel THEMATIC_NETWORK = OwoNetChannel.create(class_2960.method_43902("thematic", "main"));

    /**
     * This recipe type id, ReiPlugin's category id and Constants.SUIT_BENCH_RECIPES all read
     * thematic:suit_bench.
     */
    public static final class_3956<SuitRecipe> SUIT_BENCH = class_3956.method_17726("thematic:suit_bench");





    /**
     * Order of addition is the order initServer runs in; a collection added after onInitialize has
     * passed its loop is stored but never initialized by it.
     */
    private static final ArrayList<Collection> collections = new ArrayList<Collection>();

    public static void addCollection(Collection collection){
        collections.add(collection);
    }

    public static boolean hasLeukocyte() {
        return FabricLoader.getInstance().isModLoaded("leukocyte");
    }

    public static boolean hasFlan() {
        return FabricLoader.getInstance().isModLoaded("flan");
    }

    public static boolean hasPointBlank() {
        return FabricLoader.getInstance().isModLoaded("pointblank");
    }
    /**
     * Set during static initialization of this class, so the first use of any Thematic static,
     * including addCollection, runs createAndLoad.
     */
    public static ThematicConfig config = ThematicConfig.createAndLoad();

    /**
     * One Random shared by every caller of random(); the field is public and non-final, so it can
     * be replaced, and random() returns whatever it holds at that moment.
     */
    public static Random random = new Random();


    public static Random random() {
        return random;
    }

    /**
     * Recipe types are set up first, then the ability, attribute and item type registries, and
     * only then each collection's initServer, so collections run after those registries exist.
     */
    public void onInitialize() {
        GeckoLib.initialize();

        ThematicRecipes.init();


        AbilityRegistry.initServer();

        AttributeRegistry.init();
        ItemTypeRegistry.init();
        // Iterates the live list, so a collection whose initServer calls addCollection would make
        // this loop throw ConcurrentModificationException.
        for(Collection collection:collections){
            collection.initServer();
        }
        ThematicHandlers.init();
        AbilityEffectRegistry.init();

        ThematicBlockEntities.init();


        SuitIngredients.init();
        ThematicMiscItems.init();
        ItemRegistry.init();

        BlockRegistry.init();

        ThematicBlockItems.init();


        ComicCovers.init();
        EntityRegistry.init();

        StatRegistry.init();
        ArmorRegistry.init();
        WeaponRegistry.init();


        ThematicStatusEffects.init();



        ThematicNetwork.initServer();
        ServerHandler.init();


        CommandRegistry.init();

        DecorationBlocks.init();
        ThematicSounds.init();

        VillageStructures.init();

        ThematicParticleTypes.initServer();


        // Leukocyte hooks run last, and only when a mod with id leukocyte is loaded, so
        // LeukocyteCompat is not touched otherwise.
        if (hasLeukocyte()) {
            LeukocyteCompat.init();
        }




    }

    /**
     * Returns the backing list itself, so callers see, and can change, the same entries that
     * onInitialize iterates.
     */
    public static ArrayList<Collection> getCollections() {
        return collections;
    }

}
