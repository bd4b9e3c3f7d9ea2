package bond.thematic.api.registries.armors;

import bond.thematic.mod.ThematicClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;

/**
 * A named group of suits. Collections hands each one to Thematic, which runs initServer; on a client
 * the constructor also hands it to ThematicClient, whose entry point (run after the main one) runs
 * initClient. Subclasses register their armors, weapons and entities from these two methods.
 */
public class Collection {
    private final String id;

    public Collection(String id) {
        this.id = id;
        // Client registration happens in the constructor. On a dedicated server ThematicClient is
        // never handed the collection.
        if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) ThematicClient.addClientCollection(this);
    }

    /**
     * The id names the collection's translation key (thematic.armor_collection.id).
     */
    public String getID() {
        return id;
    }

    /**
     * Empty by default, so a subclass overrides only the side it needs.
     */
    public void initServer() {
    }

    public void initClient() {
    }
}
