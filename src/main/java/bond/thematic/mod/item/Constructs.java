/*
 * Declares the construct weapon items, registering each one with the item registry from a static
 * field initializer, and later turns them into Construct entries. Loading the class registers
 * every item below. init must then be called so that each ConstructItem held in constructsItems is
 * wrapped in a Construct and added to constructs. When the pointblank mod is present, init also
 * walks that mod's item registry and adds a Construct for every GunItem it finds. The two public
 * collections are the shared state: constructsItems is read by init, and constructs holds the
 * result for other code to read.
 */
package bond.thematic.mod.item;

import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.api.registries.item.construct.Construct;
import bond.thematic.api.registries.item.construct.ConstructItem;

import com.vicmatskiv.pointblank.item.GunItem;

import java.util.ArrayList;
import java.util.HashSet;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_2960;

public class Constructs {

    /**
     * Holds the Construct entries built by init and initGuns. Because this is a HashSet, iteration
     * order is not insertion order. Whether a repeated call to init adds duplicates depends on how
     * Construct defines equality.
     */
    public static final HashSet<Construct> constructs = new HashSet<>();
    /**
     * Read by init to build constructs. Both collections are declared above the item fields
     * because static initializers run in textual order. Anything the item initializers below reach
     * therefore finds them already created rather than null.
     */
    public static final ArrayList<ConstructItem> constructsItems = new ArrayList<>();

    /**
     * One settings object is shared by all the items below, and it caps each stack at a single
     * item. It must also stay above the item fields, or those initializers would receive null.
     */
    private static final FabricItemSettings constructItemSettings = new FabricItemSettings().maxCount(1);

    /**
     * Each entry builds an empty anonymous subclass of ConstructItem and registers it under the
     * same identifier it was constructed with, so keep both identifier strings in step when adding
     * or renaming one. The five numeric arguments go straight to the ConstructItem constructor and
     * are interpreted there. The registered identifier, not the field name, is what counts:
     * SUPPORT_BEAM is registered as construct_steel_beam and SLEDGEHAMMER as construct_hammer.
     */
    public static final class_1792 BASEBALL_BAT = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_bat"), 12, 200, 6, 0.2f, 1.25f) {
    }, class_2960.method_43902("thematic", "construct_bat"));
    public static final class_1792 BATON = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_baton"), 10, 150, 4, 0.4f, 1.5f) {
    }, class_2960.method_43902("thematic", "construct_baton"));
    public static final class_1792 MACE = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_mace"), 16, 250, 8, 0.6f, 0.75f) {
    }, class_2960.method_43902("thematic", "construct_mace"));
    public static final class_1792 GOLF_CLUB = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_golf_club"), 14, 220, 7, 0.3f, 1f) {
    }, class_2960.method_43902("thematic", "construct_golf_club"));
    public static final class_1792 CROWBAR = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_crowbar"), 15, 200, 6, 0.5f, 1f) {
    }, class_2960.method_43902("thematic", "construct_crowbar"));
    public static final class_1792 WRENCH = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_wrench"), 10, 250, 5, 0.4f, 1.25f) {
    }, class_2960.method_43902("thematic", "construct_wrench"));
    public static final class_1792 CRICKET_BAT = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_cricket_bat"), 13, 220, 6.5f, 0.3f, 1f) {
    }, class_2960.method_43902("thematic", "construct_cricket_bat"));
    public static final class_1792 DUAL_SWORD = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_dual_sword"), 20, 300, 9, 0.8f, 1.2f) {
    }, class_2960.method_43902("thematic", "construct_dual_sword"));
    public static final class_1792 SWORD = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_sword"), 18, 250, 8, 0.6f, 1f) {
    }, class_2960.method_43902("thematic", "construct_sword"));
    public static final class_1792 BLADE = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_blade"), 16, 200, 7, 0.5f, 0.9f) {
    }, class_2960.method_43902("thematic", "construct_blade"));
    public static final class_1792 SCYTHE = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_scythe"), 18, 250, 8.5f, 0.4f, 1.5f) {
    }, class_2960.method_43902("thematic", "construct_scythe"));
    public static final class_1792 SPEAR = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_spear"), 17, 220, 7.5f, 0.5f, 1f) {
    }, class_2960.method_43902("thematic", "construct_spear"));
    public static final class_1792 KATANA = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_katana"), 20, 250, 8, 0.7f, 1.2f) {
    }, class_2960.method_43902("thematic", "construct_katana"));
    public static final class_1792 BUTCHER_KNIFE = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_butcher_knife"), 14, 200, 6, 0.5f, 1f) {
    }, class_2960.method_43902("thematic", "construct_butcher_knife"));
    public static final class_1792 LONGSWORD = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_longsword"), 18, 300, 9, 0.6f, 1.1f) {
    }, class_2960.method_43902("thematic", "construct_longsword"));
    public static final class_1792 SUPPORT_BEAM = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_steel_beam"), 15, 280, 7, 0.4f, 1.3f) {
    }, class_2960.method_43902("thematic", "construct_steel_beam"));
    public static final class_1792 TASER = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_taser"), 12, 150, 5, 0.4f, 1f) {
    }, class_2960.method_43902("thematic", "construct_taser"));
    public static final class_1792 BOXING_GLOVE = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_boxing_glove"), 10, 100, 4, 0.8f, 1.5f) {
    }, class_2960.method_43902("thematic", "construct_boxing_glove"));
    public static final class_1792 FRYING_PAN = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_frying_pan"), 12, 180, 6, 0.3f, 1.2f) {
    }, class_2960.method_43902("thematic", "construct_frying_pan"));
    public static final class_1792 LIGHTER = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_lighter"), 8, 100, 2, 0.5f, 0.5f) {
    }, class_2960.method_43902("thematic", "construct_lighter"));
    public static final class_1792 FISHING_ROD = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_fishing_rod"), 10, 120, 3, 0.2f, 1f) {
    }, class_2960.method_43902("thematic", "construct_fishing_rod"));
    public static final class_1792 HOE = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_hoe"), 10, 150, 4, 0.3f, 0.9f) {
    }, class_2960.method_43902("thematic", "construct_hoe"));
    public static final class_1792 EXTINGUISHER = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_extinguisher"), 12, 180, 5, 0.4f, 1.1f) {
    }, class_2960.method_43902("thematic", "construct_extinguisher"));
    public static final class_1792 SCISSORS = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_scissors"), 10, 100, 3, 0.5f, 0.8f) {
    }, class_2960.method_43902("thematic", "construct_scissors"));
    public static final class_1792 FLY_SWATTER = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_fly_swatter"), 8, 80, 2, 0.3f, 0.5f) {
    }, class_2960.method_43902("thematic", "construct_fly_swatter"));
    public static final class_1792 SHIELD = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_shield"), 20, 350, 4, 0.1f, 2f) {
    }, class_2960.method_43902("thematic", "construct_shield"));
    public static final class_1792 TRIDENT = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_trident"), 18, 300, 8, 0.5f, 1.5f) {
    }, class_2960.method_43902("thematic", "construct_trident"));
    public static final class_1792 JACKHAMMER = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_jackhammer"), 25, 400, 10, 0.6f, 2f) {
    }, class_2960.method_43902("thematic", "construct_jackhammer"));
    public static final class_1792 ICE_AXE = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_ice_axe"), 15, 200, 7, 0.4f, 1.2f) {
    }, class_2960.method_43902("thematic", "construct_ice_axe"));
    public static final class_1792 SLEDGEHAMMER = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_hammer"), 20, 300, 9, 0.7f, 1.8f) {
    }, class_2960.method_43902("thematic", "construct_hammer"));
    public static final class_1792 SHOVEL = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_shovel"), 10, 150, 4, 0.3f, 1f) {
    }, class_2960.method_43902("thematic", "construct_shovel"));
    public static final class_1792 CHAINSAW = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_chainsaw"), 25, 400, 10, 0.8f, 2f) {
    }, class_2960.method_43902("thematic", "construct_chainsaw"));
    public static final class_1792 FIRE_AXE = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_fire_axe"), 20, 250, 8, 0.6f, 1.5f) {
    }, class_2960.method_43902("thematic", "construct_fire_axe"));
    public static final class_1792 BATTLE_AXE = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_battle_axe"), 25, 300, 9, 0.7f, 1.8f) {
    }, class_2960.method_43902("thematic", "construct_battle_axe"));
    public static final class_1792 BOW = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_bow"), 15, 200, 5, 0.3f, 1f) {
    }, class_2960.method_43902("thematic", "construct_bow"));

    /**
     * These three are ordinary ConstructItems like those above. They are registered whether or not
     * pointblank is loaded and have no link to that mod's guns, which initGuns adds separately.
     */
    public static final class_1792 FLAMETHROWER = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_flamethrower"), 30, 500, 10, 0.2f, 2f) {
    }, class_2960.method_43902("thematic", "construct_flamethrower"));
    public static final class_1792 MINIGUN = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_minigun"), 35, 600, 12, 0.1f, 2.5f) {
    }, class_2960.method_43902("thematic", "construct_minigun"));
    public static final class_1792 PISTOL = ItemRegistry.registerItem(new ConstructItem(constructItemSettings, class_2960.method_43902("thematic", "construct_pistol"), 20, 300, 8, 0.6f, 1.5f) {
    }, class_2960.method_43902("thematic", "construct_pistol"));

    /**
     * Calling this static method first triggers class initialization, so every item field above is
     * already registered before the loop runs. Each call builds fresh Construct objects. Calling
     * it more than once therefore relies on Construct equality to keep constructs free of repeats.
     */
    public static void init() {
        // Wraps every element currently in the list, one Construct per ConstructItem. An empty
        // list adds nothing, and the pointblank step still runs afterwards.
        constructsItems.forEach(constructItem ->
                constructs.add(new Construct(constructItem))
        );
        // The guard keeps the pointblank registry from being touched when that mod is absent.
        // initGuns carries no such check itself, so code that calls it directly has to make the
        // same isModLoaded test first.
        if(FabricLoader.getInstance().isModLoaded("pointblank")) initGuns();
    }
    // Adds every gun registered by the pointblank mod as a construct
    public static void initGuns() {
        // Each value in the name-keyed map is a supplier. Calling get on it yields the item
        // object, typed here only as Object, so the instanceof test that follows decides what is
        // kept. Only GunItem instances become Constructs, and every other pointblank item is
        // skipped without error. For example, a registry holding two guns and one non-gun item
        // adds two Constructs.
        com.vicmatskiv.pointblank.registry.ItemRegistry.ITEMS.getItemsByName().values().forEach(supplier -> {
            Object item = supplier.get();
            if(item instanceof GunItem gunItem) {
                constructs.add(new Construct(gunItem));
            }
        });
    }

}
