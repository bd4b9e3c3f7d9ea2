package bond.thematic.mod.collections.midnight_sons;

import bond.thematic.api.registries.armors.Collection;

/**
 * No file names this collection's suits; a world's data packs configure them, so it is its id.
 */
public class MidnightSons extends Collection {

    public MidnightSons() {
        // The id keeps its underscore, midnight_sons; data packs use the id.
        super("midnight_sons");
    }
}
