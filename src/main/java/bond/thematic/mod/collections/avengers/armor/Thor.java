package bond.thematic.mod.collections.avengers.armor;

import bond.thematic.api.registries.armors.Collection;
import bond.thematic.api.registries.armors.armor.ThematicArmor;

/**
 * Its own armor class so that code can tell the suit by type; its stats and abilities come from data packs.
 */
public class Thor extends ThematicArmor {
    /**
     * Passes the collection and name straight to ThematicArmor and adds no state or behavior.
     */
    public Thor(Collection collection, String name) {
        super(collection, name);
    }
}
