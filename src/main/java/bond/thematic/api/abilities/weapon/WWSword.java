package bond.thematic.api.abilities.weapon;

import bond.thematic.api.registries.item.ThematicWeaponEquippable;

import net.minecraft.class_1792;

/**
 * Wonder Woman's sword (and its variants): a melee sword.
 */
public class WWSword extends ThematicWeaponEquippable {
    /**
     * Adds no behaviour; everything comes from ThematicWeaponEquippable.
     */
    public WWSword(String weaponId, class_1792.class_1793 settings) {
        super(weaponId, settings);
    }
}
