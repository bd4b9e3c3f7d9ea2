package bond.thematic.api.registries.item;

import bond.thematic.api.registries.armors.arrow.ThematicArrow;
import bond.thematic.api.registries.armors.gadget.ThematicGadget;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;

/**
 * Registers weapons, shields, gadgets and arrows as items and keeps the gadgets and arrows so that
 * a stack can be matched back to its gadget or arrow (ThematicHelper.getGadget / getArrow).
 */
public class WeaponRegistry {
    /**
     * Kept in registration order; a gadget or arrow registered twice appears twice.
     */
    private static final List<ThematicGadget> GADGETS = new ArrayList<>();
    private static final List<ThematicArrow> ARROWS = new ArrayList<>();

    public static ThematicWeapon registerWeapon(ThematicWeapon weapon) {
        // Registered under the weapon's own identifier, unlike gadgets and arrows, which take the
        // thematic namespace and their toString.
        return ItemRegistry.registerItem(weapon, weapon.getIdentifier());
    }

    public static ThematicShield registerShield(ThematicShield shield) {
        return ItemRegistry.registerItem(shield, shield.getIdentifier());
    }

    /**
     * The gadget's item is registered under the gadget's id (its toString, as for arrows).
     */
    public static ThematicGadget registerGadget(ThematicGadget gadget) {
        GADGETS.add(gadget);
        // toString must be a valid path, lowercase with no spaces, and unique among items.
        ItemRegistry.registerItem(gadget.getItem(), class_2960.method_43902("thematic", gadget.toString()));
        return gadget;
    }

    /**
     * The arrow's item is registered under the arrow's id, which ThematicArrowItem matches through toString.
     */
    public static ThematicArrow registerArrow(ThematicArrow arrow) {
        ARROWS.add(arrow);
        // As for gadgets, toString must be a valid and unique path.
        ItemRegistry.registerItem(arrow.getItem(), class_2960.method_43902("thematic", arrow.toString()));
        return arrow;
    }

    /**
     * Handed out as Iterable so callers only read; the lists stay live, so later registrations
     * show up.
     */
    public static Iterable<ThematicGadget> getGadgets() {
        return GADGETS;
    }

    public static Iterable<ThematicArrow> getArrows() {
        return ARROWS;
    }

    /**
     * Weapons register from the collections and static fields; nothing is left to do here.
     */
    public static void init() {
    }
}
