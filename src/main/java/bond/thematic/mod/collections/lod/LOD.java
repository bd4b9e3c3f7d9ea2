package bond.thematic.mod.collections.lod;

import bond.thematic.api.registries.armors.Collection;

/**
 * No file names this collection's suits; a world's data packs configure them, so it is its id.
 */
public class LOD extends Collection {

    public LOD() {
        // The id is lod in lower case; data packs use the id.
        super("lod");
    }
}
