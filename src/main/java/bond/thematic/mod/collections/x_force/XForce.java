package bond.thematic.mod.collections.x_force;

import bond.thematic.api.registries.armors.Collection;

/**
 * No file names this collection's suits; a world's data packs configure them, so it is its id.
 */
public class XForce extends Collection {

    public XForce() {
        // The id keeps its underscore, x_force; data packs use the id.
        super("x_force");
    }
}
