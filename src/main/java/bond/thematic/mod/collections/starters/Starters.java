package bond.thematic.mod.collections.starters;

import bond.thematic.api.registries.armors.Collection;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;

/**
 * The suits a new player can pick (StarterComponent names them). Collections adds this collection
 * last; ThematicArmor.isStarter tells its suits apart by this class.
 */
public class Starters extends Collection {

    public Starters() {
        super("starters");
    }

    /**
     * Registers the four starter suits by name; it runs on every initServer call.
     */
    public void createArmors() {
        ArmorRegistry.registerArmor(new ThematicArmor(this, "steve"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "alex"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "toby"));
        ArmorRegistry.registerArmor(new ThematicArmor(this, "herobrine"));
    }

    @Override
    public void initServer() {
        // The base setup runs before the four suits are registered.
        super.initServer();
        createArmors();
    }
}
