package bond.thematic.mod.collections.batfamily.armor;

import bond.thematic.api.registries.armors.Collection;
import bond.thematic.api.registries.armors.armor.ThematicArmor;

/**
 * Its own armor class so that code can tell the suit by type; its stats and abilities come from data packs.
 */
public class Nightwing extends ThematicArmor {
    /**
     * Passes the collection and name straight to ThematicArmor and adds no state or behavior.
     */
    public Nightwing(Collection collection, String name) {
        super(collection, name);
    }
}
