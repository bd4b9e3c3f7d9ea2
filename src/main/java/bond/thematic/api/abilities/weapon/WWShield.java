package bond.thematic.api.abilities.weapon;

import bond.thematic.api.registries.item.ThematicShield;

import net.minecraft.class_1792;

/**
 * Wonder Woman's shields: they block as shields do; WWBnAxe hands its wielder the bn_shield.
 */
public class WWShield extends ThematicShield {
    /**
     * Adds no behaviour; all blocking comes from ThematicShield.
     */
    public WWShield(String weaponId, class_1792.class_1793 settings) {
        super(weaponId, settings);
    }
}
