package bond.thematic.mod.collections.glcorps;

import bond.thematic.api.registries.armors.Collection;

/**
 * No file names this collection's suits; a world's data packs configure them, so it is its id.
 */
public class GLCorps extends Collection {

    /**
     * The id is fixed here and spelled the same as this class's package name.
     */
    public GLCorps() {
        super("glcorps");
    }
}
