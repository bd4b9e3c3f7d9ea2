package bond.thematic.mod.item;

/**
 * Holder for the mod's suit-crafting ingredients (ThematicFoodItem adds each to
 * ItemRegistry.ingredients). No file names any, so it registers none.
 */
public class SuitIngredients {

    /**
     * Empty. Calling it only loads the class, which registers nothing.
     */
    public static void init() {
    }
}
