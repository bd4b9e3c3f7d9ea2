package bond.thematic.mod.item;

/**
 * Holder for the mod's miscellaneous modelled items (ThematicModeledItem). No file names any,
 * so it registers none.
 */
public class ThematicMiscItems {

    /**
     * Empty. Calling it only loads the class, which registers nothing.
     */
    public static void init() {
    }
}
