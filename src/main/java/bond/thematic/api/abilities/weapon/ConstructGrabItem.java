package bond.thematic.api.abilities.weapon;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;

/**
 * The hand construct that holds a grabbed entity: AbilityConstructGrab pulls its wearer to the owner named
 * in the stack, for as long as its durability lasts.
 */
public class ConstructGrabItem extends class_1738 {
    public ConstructGrabItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        // Unstackable, with durability 100, which bounds how long AbilityConstructGrab's pull can
        // last.
        super(material, type, settings.method_7889(1).method_7895(100));
    }
}
