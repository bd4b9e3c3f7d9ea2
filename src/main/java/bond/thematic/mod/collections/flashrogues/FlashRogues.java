package bond.thematic.mod.collections.flashrogues;

import bond.thematic.api.registries.armors.Collection;

/**
 * No file names this collection's suits; a world's data packs configure them, so it is its id.
 */
public class FlashRogues extends Collection {

    /**
     * The id is fixed here and spelled the same as this class's package name.
     */
    public FlashRogues() {
        super("flashrogues");
    }
}
