package bond.thematic.api.registries.armors.armor;

/**
 * An alternative version of a suit: an item of its own, configured by data-pack JSON under
 * armors/.../alt/ (ArmorRegistry finds it by its alt id) and listed among its base suit's alts.
 */
public class ThematicArmorAlt extends ThematicArmor {

    public ThematicArmorAlt(ThematicArmor base, String altId) {
        // The alt shares its base's collection and takes the alt id as its armor id. base must not
        // be null.
        super(base.getCollectionType(), altId);
        // Lists itself among the base's alts as it is built.
        base.addAlt(this);
    }

    /**
     * The id its JSON file is named by; it is also its item id.
     */
    public String getAltID() {
        return getArmorId();
    }
}
