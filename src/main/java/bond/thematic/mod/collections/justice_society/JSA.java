package bond.thematic.mod.collections.justice_society;

import bond.thematic.api.registries.armors.Collection;

/**
 * No file names this collection's suits; a world's data packs configure them, so it is its id.
 */
public class JSA extends Collection {

    public JSA() {
        // The id is justice_society, not the class name; data packs use the id.
        super("justice_society");
    }
}
