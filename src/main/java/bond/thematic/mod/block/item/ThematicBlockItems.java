/*
 * Every field passes a new block to BlockRegistry.registerBlockItem and keeps the returned
 * class_1747, and the block is reached later through the item's method_7711, as
 * ThematicBlockEntities does. Furniture and decor are bare class_2248 blocks, the stairs are
 * class_2510 and the slabs are class_2482. The statues, benches, machines, soul soil and display
 * stand are EntityBlocks that name their block-entity type through a supplier. Two anonymous
 * EntityBlocks add behaviour: the suit bench opens its screen on use, and the power dampener opens
 * its own block entity as a menu and gets a ticker. Every block is given settings().
 */
package bond.thematic.mod.block.item;

import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.mod.block.entity.ThematicBlockEntities;
import bond.thematic.mod.screen.PowerDampenerHandler;
import bond.thematic.mod.screen.handler.SuitBenchScreenHandler;

import java.util.function.Supplier;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2482;
import net.minecraft.class_2510;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_747;

/**
 * The mod's placeable blocks, each registered with its item under the same id. Blocks that the
 * client draws with a block-entity renderer keep a block entity of their ThematicBlockEntities type.
 */
public class ThematicBlockItems {
    /**
     * Bare blocks have no block entity and no behaviour beyond class_2248's defaults, so each
     * needs only an id and the shared settings.
     */
    public static final class_1747 CAGE_BLOCK = register("cage_block", new class_2248(settings()));
    public static final class_1747 NTH_METAL_CAGE_BLOCK = register("nth_metal_cage_block", new class_2248(settings()));
    public static final class_1747 ONE_WAY_GLASS = register("one_way_glass", new class_2248(settings()));
    public static final class_1747 JARRO = register("jarro", new class_2248(settings()));
    public static final class_1747 KANDOR = register("kandor", new class_2248(settings()));
    public static final class_1747 FIRST_AID_KIT = register("first_aid_kit", new class_2248(settings()));
    public static final class_1747 TONY_STARK_HEART = register("tony_stark_heart", new class_2248(settings()));
    public static final class_1747 PAYPHONE = register("payphone", new class_2248(settings()));
    public static final class_1747 METROPOLIS_PHONE_BOOTH = register("metropolis_phone_booth", new class_2248(settings()));
    public static final class_1747 AVENGERS_PAINTING = register("avengers_painting", new class_2248(settings()));
    public static final class_1747 WATER_COOLER = register("water_cooler", new class_2248(settings()));
    public static final class_1747 KNIGHT_STATUE = register("knight_statue", new class_2248(settings()));
    public static final class_1747 PALADIN_STATUE = register("paladin_statue", new class_2248(settings()));
    public static final class_1747 ATLANTEAN_STATUE = register("atlantean_statue", new class_2248(settings()));
    public static final class_1747 PIZZA_BOX = register("pizza_box", new class_2248(settings()));
    public static final class_1747 COFFEE_MAKER = register("coffee_maker", new class_2248(settings()));
    public static final class_1747 BLENDER = register("blender", new class_2248(settings()));
    public static final class_1747 SCARECROW = register("scarecrow", new class_2248(settings()));
    public static final class_1747 HAT_RACK = register("hat_rack", new class_2248(settings()));
    public static final class_1747 MAILBOX = register("mailbox", new class_2248(settings()));
    public static final class_1747 HAY_STACK = register("hay_stack", new class_2248(settings()));
    public static final class_1747 BATCOMPUTER = register("batcomputer", new class_2248(settings()));
    public static final class_1747 DISPLAY_CASE = register("display_case", new class_2248(settings()));
    public static final class_1747 FUNKO_DISPLAY = register("funko_display", new class_2248(settings()));
    public static final class_1747 FRIDGE = register("fridge", new class_2248(settings()));
    public static final class_1747 FRIDGE_BLACK = register("fridge_black", new class_2248(settings()));
    public static final class_1747 LARGE_BOOKSHELF = register("large_bookshelf", new class_2248(settings()));
    public static final class_1747 JL_PAINTING = register("jl_painting", new class_2248(settings()));
    public static final class_1747 JSA_PAINTING = register("jsa_painting", new class_2248(settings()));
    public static final class_1747 TITANS_PAINTING = register("titans_painting", new class_2248(settings()));
    public static final class_1747 ARROWFAMILY_PAINTING = register("arrowfamily_painting", new class_2248(settings()));
    public static final class_1747 BATFAMILY_PAINTING = register("batfamily_painting", new class_2248(settings()));
    public static final class_1747 FANTASTIC4_PAINTING = register("fantastic4_painting", new class_2248(settings()));
    public static final class_1747 X_MEN_PAINTING = register("x_men_painting", new class_2248(settings()));
    public static final class_1747 CORKBOARD = register("corkboard", new class_2248(settings()));
    public static final class_1747 MIMIR = register("mimir", new class_2248(settings()));
    public static final class_1747 SHOOTING_RANGE_TARGET = register("shooting_range_target", new class_2248(settings()));
    public static final class_1747 BAT_SIGNAL = register("bat_signal", new class_2248(settings()));
    public static final class_1747 VINTAGE_RADIO = register("vintage_radio", new class_2248(settings()));
    public static final class_1747 GRANDFATHER_CLOCK = register("grandfather_clock", new class_2248(settings()));
    public static final class_1747 JASON_MASK = register("jason_mask", new class_2248(settings()));
    public static final class_1747 CARD_DECK = register("card_deck", new class_2248(settings()));
    public static final class_1747 PLAYING_CARDS = register("playing_cards", new class_2248(settings()));
    public static final class_1747 PLATE = register("plate", new class_2248(settings()));
    /**
     * Each stairs block takes the default state of class_2246.field_10033 as its base state,
     * passed to class_2510 ahead of the settings.
     */
    public static final class_1747 GLASS_STAIRS = register("glass_stairs", new class_2510(class_2246.field_10033.method_9564(), settings()));
    public static final class_1747 WHITE_STAINED_GLASS_STAIRS = register("white_stained_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), settings()));
    public static final class_1747 LIGHT_GRAY_STAINED_GLASS_STAIRS = register("light_gray_stained_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), settings()));
    public static final class_1747 GRAY_STAINED_GLASS_STAIRS = register("gray_stained_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), settings()));
    public static final class_1747 BLACK_STAINED_GLASS_STAIRS = register("black_stained_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), settings()));
    public static final class_1747 BROWN_STAINED_GLASS_STAIRS = register("brown_stained_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), settings()));
    public static final class_1747 RED_STAINED_GLASS_STAIRS = register("red_stained_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), settings()));
    public static final class_1747 ORANGE_STAINED_GLASS_STAIRS = register("orange_stained_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), settings()));
    public static final class_1747 YELLOW_STAINED_GLASS_STAIRS = register("yellow_stained_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), settings()));
    public static final class_1747 LIME_STAINED_GLASS_STAIRS = register("lime_stained_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), settings()));
    public static final class_1747 GREEN_STAINED_GLASS_STAIRS = register("green_stained_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), settings()));
    public static final class_1747 CYAN_STAINED_GLASS_STAIRS = register("cyan_stained_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), settings()));
    public static final class_1747 LIGHT_BLUE_STAINED_GLASS_STAIRS = register("light_blue_stained_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), settings()));
    public static final class_1747 BLUE_STAINED_GLASS_STAIRS = register("blue_stained_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), settings()));
    public static final class_1747 PURPLE_STAINED_GLASS_STAIRS = register("purple_stained_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), settings()));
    public static final class_1747 MAGENTA_STAINED_GLASS_STAIRS = register("magenta_stained_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), settings()));
    public static final class_1747 PINK_STAINED_GLASS_STAIRS = register("pink_stained_glass_stairs", new class_2510(class_2246.field_10033.method_9564(), settings()));
    /**
     * Slabs need only the settings, since class_2482 itself provides the slab's states.
     */
    public static final class_1747 GLASS_SLAB = register("glass_slab", new class_2482(settings()));
    public static final class_1747 WHITE_STAINED_GLASS_SLAB = register("white_stained_glass_slab", new class_2482(settings()));
    public static final class_1747 LIGHT_GRAY_STAINED_GLASS_SLAB = register("light_gray_stained_glass_slab", new class_2482(settings()));
    public static final class_1747 GRAY_STAINED_GLASS_SLAB = register("gray_stained_glass_slab", new class_2482(settings()));
    public static final class_1747 BLACK_STAINED_GLASS_SLAB = register("black_stained_glass_slab", new class_2482(settings()));
    public static final class_1747 BROWN_STAINED_GLASS_SLAB = register("brown_stained_glass_slab", new class_2482(settings()));
    public static final class_1747 RED_STAINED_GLASS_SLAB = register("red_stained_glass_slab", new class_2482(settings()));
    public static final class_1747 ORANGE_STAINED_GLASS_SLAB = register("orange_stained_glass_slab", new class_2482(settings()));
    public static final class_1747 YELLOW_STAINED_GLASS_SLAB = register("yellow_stained_glass_slab", new class_2482(settings()));
    public static final class_1747 LIME_STAINED_GLASS_SLAB = register("lime_stained_glass_slab", new class_2482(settings()));
    public static final class_1747 GREEN_STAINED_GLASS_SLAB = register("green_stained_glass_slab", new class_2482(settings()));
    public static final class_1747 CYAN_STAINED_GLASS_SLAB = register("cyan_stained_glass_slab", new class_2482(settings()));
    public static final class_1747 LIGHT_BLUE_STAINED_GLASS_SLAB = register("light_blue_stained_glass_slab", new class_2482(settings()));
    public static final class_1747 BLUE_STAINED_GLASS_SLAB = register("blue_stained_glass_slab", new class_2482(settings()));
    public static final class_1747 PURPLE_STAINED_GLASS_SLAB = register("purple_stained_glass_slab", new class_2482(settings()));
    public static final class_1747 MAGENTA_STAINED_GLASS_SLAB = register("magenta_stained_glass_slab", new class_2482(settings()));
    public static final class_1747 PINK_STAINED_GLASS_SLAB = register("pink_stained_glass_slab", new class_2482(settings()));
    /**
     * The supplier delays reading ThematicBlockEntities.SUPERMAN_STATUE until a block entity is
     * made. Reading it directly here would start ThematicBlockEntities' initialisation, which
     * reads these item fields back while they are still null and fails on the item's method_7711.
     */
    public static final class_1747 SUPERMAN_STATUE = register("superman_statue", new EntityBlock(settings(), () -> ThematicBlockEntities.SUPERMAN_STATUE));
    public static final class_1747 BATMAN_STATUE = register("batman_statue", new EntityBlock(settings(), () -> ThematicBlockEntities.BATMAN_STATUE));
    public static final class_1747 WONDER_WOMAN_STATUE = register("wonder_woman_statue", new EntityBlock(settings(), () -> ThematicBlockEntities.WONDER_WOMAN_STATUE));
    public static final class_1747 FLASH_STATUE = register("flash_statue", new EntityBlock(settings(), () -> ThematicBlockEntities.FLASH_STATUE));
    public static final class_1747 GREEN_LANTERN_STATUE = register("green_lantern_statue", new EntityBlock(settings(), () -> ThematicBlockEntities.GREEN_LANTERN_STATUE));
    public static final class_1747 AQUAMAN_STATUE = register("aquaman_statue", new EntityBlock(settings(), () -> ThematicBlockEntities.AQUAMAN_STATUE));
    public static final class_1747 HAWKGIRL_STATUE = register("hawkgirl_statue", new EntityBlock(settings(), () -> ThematicBlockEntities.HAWKGIRL_STATUE));
    public static final class_1747 MARTIAN_MANHUNTER_STATUE = register("martian_manhunter_statue", new EntityBlock(settings(), () -> ThematicBlockEntities.MARTIAN_MANHUNTER_STATUE));
    public static final class_1747 GREEN_ARROW_STATUE = register("green_arrow_statue", new EntityBlock(settings(), () -> ThematicBlockEntities.GREEN_ARROW_STATUE));
    public static final class_1747 BLACK_CANARY_STATUE = register("black_canary_statue", new EntityBlock(settings(), () -> ThematicBlockEntities.BLACK_CANARY_STATUE));
    /**
     * The benches, machines, soul soil and stand name the *_ENTITY fields of
     * ThematicBlockEntities, while each statue names the field with its own name.
     */
    public static final class_1747 GADGET_BENCH = register("gadget_bench", new EntityBlock(settings(), () -> ThematicBlockEntities.GADGET_BENCH_ENTITY));
    public static final class_1747 ARROW_BENCH = register("arrow_bench", new EntityBlock(settings(), () -> ThematicBlockEntities.ARROW_BENCH_ENTITY));
    public static final class_1747 AMMO_BENCH = register("ammo_bench", new EntityBlock(settings(), () -> ThematicBlockEntities.AMMO_BENCH_ENTITY));
    public static final class_1747 ARCADE_MACHINE = register("arcade_machine", new EntityBlock(settings(), () -> ThematicBlockEntities.ARCADE_MACHINE_ENTITY));
    public static final class_1747 MICROWAVE = register("microwave", new EntityBlock(settings(), () -> ThematicBlockEntities.MICROWAVE_ENTITY));
    public static final class_1747 SUSPICIOUS_SOUL_SOIL = register("suspicious_soul_soil", new EntityBlock(settings(), () -> ThematicBlockEntities.SUSPICIOUS_SOUL_SOIL_ENTITY));
    public static final class_1747 DISPLAY_STAND = register("display_stand", new EntityBlock(settings(), () -> ThematicBlockEntities.DISPLAY_STAND_ENTITY));
    /** Opens the suit bench screen, where the player picks a suit. */
    public static final class_1747 SUIT_BENCH = register("suit_bench", new EntityBlock(settings(), () -> ThematicBlockEntities.SUIT_BENCH_ENTITY) {
        // This anonymous subclass keeps the block entity from EntityBlock and only adds the use
        // behaviour.
        @Override
        public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
            // Only the server side (where method_8608 is false) opens the screen. The factory
            // ignores its third argument and builds SuitBenchScreenHandler from just the sync id
            // and inventory, with the container.thematic.suit_bench key as its title.
            if (!world.method_8608()) player.method_17355(new class_747((syncId, inventory, p) -> new SuitBenchScreenHandler(syncId, inventory), class_2561.method_43471("container.thematic.suit_bench")));
            // field_5812 is returned on both sides, including the client, which opens nothing
            // itself.
            return class_1269.field_5812;
        }
    });
    /** Opens the screen that edits its dampened abilities and range; its block entity applies them. */
    public static final class_1747 POWER_DAMPENER = register("power_dampener", new EntityBlock(settings(), () -> ThematicBlockEntities.POWER_DAMPENER) {
        // This subclass changes two things: using the block opens its block entity, and that block
        // entity gets a ticker.
        @Override
        public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
            // The block entity is looked up by position and opens only if it is a Dampener, which
            // serves as its own screen factory. If it is missing or of another class, nothing
            // opens, and field_5812 is still returned.
            if (!world.method_8608() && world.method_8321(pos) instanceof PowerDampenerHandler.Dampener dampener) {
                player.method_17355(dampener);
            }
            return class_1269.field_5812;
        }

        // The game calls this for the block's type to decide whether its block entity ticks, and a
        // null return means it does not.
        @Override
        @SuppressWarnings("unchecked")
        public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
            // The method reference is first given a concrete target type in a typed local, and
            // only then cast to the caller's T.
            class_5558<PowerDampenerHandler.Dampener> ticker = PowerDampenerHandler.Dampener::tick;
            return type == ThematicBlockEntities.POWER_DAMPENER ? (class_5558<T>) ticker : null;
        }
    });

    /**
     * A block that keeps a block entity of the given type; the type is looked up when the block is
     * placed, after ThematicBlockEntities has made it.
     */
    public static class EntityBlock extends class_2248 implements class_2343 {
        /**
         * The wildcard lets one block class carry any block-entity type; the supplier is kept
         * rather than the type so that the lookup waits for ThematicBlockEntities.
         */
        private final Supplier<class_2591<?>> type;

        /**
         * Only the supplier is stored here; ThematicBlockEntities is not touched at construction
         * time.
         */
        public EntityBlock(class_2251 settings, Supplier<class_2591<?>> type) {
            super(settings);
            this.type = type;
        }

        @Override
        public class_2586 method_10123(class_2338 pos, class_2680 state) {
            // type.get() is read on every creation, and the returned type's factory (method_11032)
            // builds the block entity for this position and state.
            return type.get().method_11032(pos, state);
        }
    }

    /**
     * Each call builds a new settings object with strength 1.0, so no two blocks share one.
     */
    private static class_4970.class_2251 settings() {
        return class_4970.class_2251.method_9637().method_9632(1.0f);
    }

    /**
     * Returns the item rather than the block, which is why each field is a class_1747 and its
     * block is reached through method_7711.
     */
    private static class_1747 register(String id, class_2248 block) {
        return BlockRegistry.registerBlockItem(id, block);
    }

    /**
     * Touching the class registers the blocks and items above.
     */
    public static void init() {
    }
}
