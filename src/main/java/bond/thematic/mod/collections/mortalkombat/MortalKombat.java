package bond.thematic.mod.collections.mortalkombat;

import bond.thematic.api.registries.armors.Collection;

/**
 * No file names this collection's suits; a world's data packs configure them, so it is its id.
 */
public class MortalKombat extends Collection {

    public MortalKombat() {
        // This id is all the collection holds; keep it matching the data packs.
        super("mortalkombat");
    }
}
