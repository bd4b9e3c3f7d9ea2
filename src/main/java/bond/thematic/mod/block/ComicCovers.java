package bond.thematic.mod.block;

/**
 * Holder for the comic-cover blocks. No file names any cover, so it registers none.
 */
public class ComicCovers {

    /**
     * Does nothing; it only loads a class with no fields.
     */
    public static void init() {
    }
}
