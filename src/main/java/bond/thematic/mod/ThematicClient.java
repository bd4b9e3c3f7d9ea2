/*
 * Sets up the client side of the mod once at start-up. It registers screens, three GeckoLib
 * animation variables, client setup for every collection queued in a shared static list, render
 * layers for a long list of blocks, keybinds, several registries, network handlers and three
 * Patchouli book page types. Collections must be queued through addClientCollection before
 * onInitializeClient runs, because that method walks the list only once. The steps in
 * onInitializeClient run top to bottom, so a step that relies on another's registrations has to
 * stay below it. A small helper also reports whether a class can be loaded by name.
 */
package bond.thematic.mod;

import bond.thematic.api.event.ClientHandler;
import bond.thematic.api.network.ThematicNetwork;
import bond.thematic.api.patchouli.SuitAbilityPage;
import bond.thematic.api.patchouli.SuitRecipePage;
import bond.thematic.api.patchouli.SuitStatsPage;
import bond.thematic.api.registries.armors.Collection;
import bond.thematic.api.registries.armors.ability.AbilityRegistry;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.effect.AbilityEffectRegistry;
import bond.thematic.api.registries.group.ItemGroupRegistry;
import bond.thematic.api.registries.keybind.ThematicKeybinds;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.weapon.type.ItemTypeRegistry;
import bond.thematic.mod.block.decoration.DecorationBlocks;
import bond.thematic.mod.block.item.ThematicBlockItems;
import bond.thematic.mod.screen.ThematicScreens;

import java.util.ArrayList;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1921;
import net.minecraft.class_2960;

import software.bernie.geckolib.core.molang.LazyVariable;
import software.bernie.geckolib.core.molang.MolangParser;

import vazkii.patchouli.client.book.ClientBookRegistry;

/**
 * Fabric's Environment annotation marks the class as client-only. As a ClientModInitializer,
 * Fabric calls onInitializeClient on it during client start-up.
 */
@Environment(EnvType.CLIENT)
public class ThematicClient implements ClientModInitializer {

    /**
     * Static list shared by every caller of addClientCollection and getCollections. It is read
     * only in onInitializeClient, so a collection added after that call never gets its initClient
     * run from here. Duplicates are kept, so adding the same collection twice makes its initClient
     * run twice.
     */
    private static final ArrayList<Collection> collections = new ArrayList<>();
    /**
     * One ThematicKeybinds per instance of this class. It is not set up until keybinds.init() runs
     * near the end of onInitializeClient.
     */
    public final ThematicKeybinds keybinds = new ThematicKeybinds();

    /**
     * Appends with no checks. A null entry would be stored and would then throw a
     * NullPointerException when the initialization loop calls initClient on it.
     */
    public static void addClientCollection(Collection collection){ collections.add(collection); }
    /**
     * Returns the live list itself rather than a copy. Changes a caller makes show up here and in
     * the initialization loop, as long as they happen before onInitializeClient walks it.
     */
    public static ArrayList<Collection> getCollections() {
        return collections;
    }

    /**
     * Order of work: screens, animation variables, collection setup, item types, block render
     * layers, then keybinds and the remaining registries and network handlers, and finally the
     * book page types.
     */
    @Override
    public void onInitializeClient() {
        ThematicScreens.init();

        // Registers three Molang variables with GeckoLib's global parser, each starting at 0. This
        // happens before any collection's client setup runs, so animation expressions naming
        // query.arm_yaw, query.arm_pitch or query.arm_roll resolve to 0 until something assigns
        // them.
        MolangParser.INSTANCE.register(new LazyVariable("query.arm_yaw", 0d));
        MolangParser.INSTANCE.register(new LazyVariable("query.arm_pitch", 0d));
        MolangParser.INSTANCE.register(new LazyVariable("query.arm_roll", 0d));

        // Runs each queued collection's client setup in insertion order, after the screens and
        // Molang variables exist. With an empty list nothing happens and start-up simply
        // continues.
        for(Collection collection : collections){
            collection.initClient();
        }

        ItemTypeRegistry.init();

        // Fabric's BlockRenderLayerMap assigns each block to a render layer. Most blocks are taken
        // from their block item through method_7711. Each block gets the layer returned by one of
        // two class_1921 methods: the cages, plain glass stairs and slab, doors, bars and most
        // furniture use method_23581, while stained glass and a handful of others use
        // method_23583.
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.CAGE_BLOCK.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.NTH_METAL_CAGE_BLOCK.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.GLASS_STAIRS.method_7711(), class_1921.method_23581());
        // Every stained glass stair from white through pink takes method_23583, unlike the plain
        // glass stairs just above, which take method_23581.
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.WHITE_STAINED_GLASS_STAIRS.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.LIGHT_GRAY_STAINED_GLASS_STAIRS.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.GRAY_STAINED_GLASS_STAIRS.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.BLACK_STAINED_GLASS_STAIRS.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.BROWN_STAINED_GLASS_STAIRS.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.RED_STAINED_GLASS_STAIRS.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.ORANGE_STAINED_GLASS_STAIRS.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.YELLOW_STAINED_GLASS_STAIRS.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.LIME_STAINED_GLASS_STAIRS.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.GREEN_STAINED_GLASS_STAIRS.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.CYAN_STAINED_GLASS_STAIRS.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.LIGHT_BLUE_STAINED_GLASS_STAIRS.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.BLUE_STAINED_GLASS_STAIRS.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.PURPLE_STAINED_GLASS_STAIRS.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.MAGENTA_STAINED_GLASS_STAIRS.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.PINK_STAINED_GLASS_STAIRS.method_7711(), class_1921.method_23583());
        // The slab group repeats the stair pattern exactly: plain glass with method_23581, then
        // all sixteen stained colours with method_23583.
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.GLASS_SLAB.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.WHITE_STAINED_GLASS_SLAB.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.LIGHT_GRAY_STAINED_GLASS_SLAB.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.GRAY_STAINED_GLASS_SLAB.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.BLACK_STAINED_GLASS_SLAB.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.BROWN_STAINED_GLASS_SLAB.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.RED_STAINED_GLASS_SLAB.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.ORANGE_STAINED_GLASS_SLAB.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.YELLOW_STAINED_GLASS_SLAB.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.LIME_STAINED_GLASS_SLAB.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.GREEN_STAINED_GLASS_SLAB.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.CYAN_STAINED_GLASS_SLAB.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.LIGHT_BLUE_STAINED_GLASS_SLAB.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.BLUE_STAINED_GLASS_SLAB.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.PURPLE_STAINED_GLASS_SLAB.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.MAGENTA_STAINED_GLASS_SLAB.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.PINK_STAINED_GLASS_SLAB.method_7711(), class_1921.method_23583());
        // ONE_WAY_GLASS and POWER_DAMPENER join the stained glass in taking method_23583.
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.ONE_WAY_GLASS.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.POWER_DAMPENER.method_7711(), class_1921.method_23583());
        // These five blocks come from DecorationBlocks through getBlock() rather than from a block
        // item through method_7711. All five take method_23581.
        BlockRenderLayerMap.INSTANCE.putBlock(DecorationBlocks.SCREEN_DOOR.getBlock(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(DecorationBlocks.SCREEN_TRAPDOOR.getBlock(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(DecorationBlocks.GLASS_DOOR.getBlock(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(DecorationBlocks.GLASS_TRAPDOOR.getBlock(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(DecorationBlocks.NTH_METAL_BARS.getBlock(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.JARRO.method_7711(),class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.KANDOR.method_7711(),class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.FIRST_AID_KIT.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.TONY_STARK_HEART.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.PAYPHONE.method_7711(),class_1921.method_23581());
        // Among the furniture, METROPOLIS_PHONE_BOOTH, WATER_COOLER, BAT_SIGNAL, VINTAGE_RADIO,
        // MICROWAVE and PLATE take method_23583. Every other block from here to the end of the
        // list takes method_23581, so a new block must be put in the group matching its layer.
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.METROPOLIS_PHONE_BOOTH.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.AVENGERS_PAINTING.method_7711(),class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.WATER_COOLER.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.KNIGHT_STATUE.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.PALADIN_STATUE.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.ATLANTEAN_STATUE.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.PIZZA_BOX.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.COFFEE_MAKER.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.BLENDER.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.SCARECROW.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.HAT_RACK.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.MAILBOX.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.HAY_STACK.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.BATCOMPUTER.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.DISPLAY_CASE.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.FUNKO_DISPLAY.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.FRIDGE.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.FRIDGE_BLACK.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.LARGE_BOOKSHELF.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.JL_PAINTING.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.JSA_PAINTING.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.TITANS_PAINTING.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.ARROWFAMILY_PAINTING.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.BATFAMILY_PAINTING.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.FANTASTIC4_PAINTING.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.X_MEN_PAINTING.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.CORKBOARD.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.MIMIR.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.SHOOTING_RANGE_TARGET.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.BAT_SIGNAL.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.VINTAGE_RADIO.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.GRANDFATHER_CLOCK.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.JASON_MASK.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.MICROWAVE.method_7711(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.CARD_DECK.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.ARCADE_MACHINE.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.PLAYING_CARDS.method_7711(), class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ThematicBlockItems.PLATE.method_7711(), class_1921.method_23583());

        // The keybinds belong to this instance, while the calls that follow are static registry
        // setups run in this fixed order. ThematicNetwork receives both its client and its server
        // setup from this initializer.
        keybinds.init();
        AbilityEffectRegistry.init();
        ArmorRegistry.init();
        AbilityRegistry.initClient();
        ClientHandler.register();
        ThematicParticleTypes.initClient();
        ThematicNetwork.initClient();
        ThematicNetwork.initServer();
        ItemGroupRegistry.init();

        // Patchouli's ClientBookRegistry keeps page-type keys mapped to page classes. Each key is
        // built by class_2960.method_43902 from "thematic" and a page name, so a book page whose
        // type uses that key is shown through the matching Suit page class.
        ClientBookRegistry.INSTANCE.pageTypes.put(class_2960.method_43902("thematic", "recipe"), SuitRecipePage.class);
        ClientBookRegistry.INSTANCE.pageTypes.put(class_2960.method_43902("thematic", "stats"), SuitStatsPage.class);
        ClientBookRegistry.INSTANCE.pageTypes.put(class_2960.method_43902("thematic", "abilities"), SuitAbilityPage.class);
    }

    /**
     * Reports whether a class can be found by its fully qualified name, using Class.forName, which
     * also initializes the class when it is found. Only ClassNotFoundException is turned into
     * false. Linkage or initializer errors propagate, and a null name throws NullPointerException.
     */
    public boolean hasClass(String className) {
        try {
            Class.forName(className);
            return true;
        }
        catch (ClassNotFoundException e) {
            // False means the class loader of this class could not locate the name, for example
            // when the class it names is not present at run time.
            return false;
        }
    }

}
