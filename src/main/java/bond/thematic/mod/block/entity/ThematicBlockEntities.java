/*
 * Each field registers a block-entity type under thematic:<id> in the block-entity registry, and
 * that type accepts only the one block behind the given ThematicBlockItems item. Most factories
 * make a plain class_2586 whose type is the very field being assigned. That reference is read only
 * when the factory runs, once a block entity is created, by which time the field is set. The power
 * dampener's factory is the Dampener constructor instead. Initialising this class reads
 * ThematicBlockItems fields, whose blocks name these types only through suppliers, so the two
 * classes can initialise in either order without reading a null.
 */
package bond.thematic.mod.block.entity;

import bond.thematic.mod.block.item.ThematicBlockItems;
import bond.thematic.mod.screen.PowerDampenerHandler;

import java.util.Set;

import net.minecraft.class_1747;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Block-entity types of the mod's blocks. Statues, benches and furniture keep a plain block entity,
 * there for their client renderers (BaseClient); the power dampener's keeps what it dampens.
 */
public class ThematicBlockEntities {
    /**
     * If this lambda were called during the field's own initialiser, it would read SUPERMAN_STATUE
     * while the field is still null; it is only called later, when a block entity is made.
     */
    public static final class_2591<class_2586> SUPERMAN_STATUE = register("superman_statue", ThematicBlockItems.SUPERMAN_STATUE, (pos, state) -> new class_2586(ThematicBlockEntities.SUPERMAN_STATUE, pos, state));
    public static final class_2591<class_2586> BATMAN_STATUE = register("batman_statue", ThematicBlockItems.BATMAN_STATUE, (pos, state) -> new class_2586(ThematicBlockEntities.BATMAN_STATUE, pos, state));
    public static final class_2591<class_2586> WONDER_WOMAN_STATUE = register("wonder_woman_statue", ThematicBlockItems.WONDER_WOMAN_STATUE, (pos, state) -> new class_2586(ThematicBlockEntities.WONDER_WOMAN_STATUE, pos, state));
    public static final class_2591<class_2586> FLASH_STATUE = register("flash_statue", ThematicBlockItems.FLASH_STATUE, (pos, state) -> new class_2586(ThematicBlockEntities.FLASH_STATUE, pos, state));
    public static final class_2591<class_2586> GREEN_LANTERN_STATUE = register("green_lantern_statue", ThematicBlockItems.GREEN_LANTERN_STATUE, (pos, state) -> new class_2586(ThematicBlockEntities.GREEN_LANTERN_STATUE, pos, state));
    public static final class_2591<class_2586> AQUAMAN_STATUE = register("aquaman_statue", ThematicBlockItems.AQUAMAN_STATUE, (pos, state) -> new class_2586(ThematicBlockEntities.AQUAMAN_STATUE, pos, state));
    public static final class_2591<class_2586> HAWKGIRL_STATUE = register("hawkgirl_statue", ThematicBlockItems.HAWKGIRL_STATUE, (pos, state) -> new class_2586(ThematicBlockEntities.HAWKGIRL_STATUE, pos, state));
    public static final class_2591<class_2586> MARTIAN_MANHUNTER_STATUE = register("martian_manhunter_statue", ThematicBlockItems.MARTIAN_MANHUNTER_STATUE, (pos, state) -> new class_2586(ThematicBlockEntities.MARTIAN_MANHUNTER_STATUE, pos, state));
    public static final class_2591<class_2586> GREEN_ARROW_STATUE = register("green_arrow_statue", ThematicBlockItems.GREEN_ARROW_STATUE, (pos, state) -> new class_2586(ThematicBlockEntities.GREEN_ARROW_STATUE, pos, state));
    public static final class_2591<class_2586> BLACK_CANARY_STATUE = register("black_canary_statue", ThematicBlockItems.BLACK_CANARY_STATUE, (pos, state) -> new class_2586(ThematicBlockEntities.BLACK_CANARY_STATUE, pos, state));
    /**
     * The bench, machine, soul soil and stand ids end in _entity, while each statue's id is the
     * same as its block's id.
     */
    public static final class_2591<class_2586> GADGET_BENCH_ENTITY = register("gadget_bench_entity", ThematicBlockItems.GADGET_BENCH, (pos, state) -> new class_2586(ThematicBlockEntities.GADGET_BENCH_ENTITY, pos, state));
    public static final class_2591<class_2586> ARROW_BENCH_ENTITY = register("arrow_bench_entity", ThematicBlockItems.ARROW_BENCH, (pos, state) -> new class_2586(ThematicBlockEntities.ARROW_BENCH_ENTITY, pos, state));
    public static final class_2591<class_2586> AMMO_BENCH_ENTITY = register("ammo_bench_entity", ThematicBlockItems.AMMO_BENCH, (pos, state) -> new class_2586(ThematicBlockEntities.AMMO_BENCH_ENTITY, pos, state));
    public static final class_2591<class_2586> ARCADE_MACHINE_ENTITY = register("arcade_machine_entity", ThematicBlockItems.ARCADE_MACHINE, (pos, state) -> new class_2586(ThematicBlockEntities.ARCADE_MACHINE_ENTITY, pos, state));
    public static final class_2591<class_2586> MICROWAVE_ENTITY = register("microwave_entity", ThematicBlockItems.MICROWAVE, (pos, state) -> new class_2586(ThematicBlockEntities.MICROWAVE_ENTITY, pos, state));
    public static final class_2591<class_2586> SUSPICIOUS_SOUL_SOIL_ENTITY = register("suspicious_soul_soil_entity", ThematicBlockItems.SUSPICIOUS_SOUL_SOIL, (pos, state) -> new class_2586(ThematicBlockEntities.SUSPICIOUS_SOUL_SOIL_ENTITY, pos, state));
    public static final class_2591<class_2586> DISPLAY_STAND_ENTITY = register("display_stand_entity", ThematicBlockItems.DISPLAY_STAND, (pos, state) -> new class_2586(ThematicBlockEntities.DISPLAY_STAND_ENTITY, pos, state));
    public static final class_2591<class_2586> SUIT_BENCH_ENTITY = register("suit_bench_entity", ThematicBlockItems.SUIT_BENCH, (pos, state) -> new class_2586(ThematicBlockEntities.SUIT_BENCH_ENTITY, pos, state));
    /**
     * Because this type is declared as class_2591<Dampener>, ThematicBlockItems can compare it
     * with the type passed to the power dampener's ticker and cast the Dampener::tick reference to
     * match.
     */
    public static final class_2591<PowerDampenerHandler.Dampener> POWER_DAMPENER = register("power_dampener", ThematicBlockItems.POWER_DAMPENER, PowerDampenerHandler.Dampener::new);

    /**
     * The generic T ties the returned type to its factory's block entity class, so each field
     * keeps its precise type without a cast.
     */
    private static <T extends class_2586> class_2591<T> register(String id, class_1747 item, class_2591.class_5559<T> factory) {
        // Set.of with one element makes the type valid for a single block, the one that item
        // places (method_7711).
        return class_2378.method_10230(class_7923.field_41181, class_2960.method_43902("thematic", id), new class_2591<>(factory, Set.of(item.method_7711())));
    }

    /**
     * Touching the class registers the types above (and, through their blocks, ThematicBlockItems).
     */
    public static void init() {
    }
}
