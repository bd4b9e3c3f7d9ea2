package bond.thematic.api.registries.weapon.type;

/**
 * Holder for the weapon item types; none are defined yet, so there is nothing to register on
 * either side.
 */
public final class ItemTypeRegistry {

    /**
     * Does nothing. Calling it only loads this class, which has no fields.
     */
    public static void init() {
    }
}
