package bond.thematic.mod.world;

/**
 * Holder for structures added to villages. No file names any, so it adds none.
 */
public class VillageStructures {

    public static void init() {
    }
}
