package bond.thematic.api.abilities.weapon;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;

/**
 * Arms wrapped around whoever they caught: a head-slot restraint (the wearer cannot move) that each use
 * attempt wears down until it breaks.
 */
public class ArmWrapItem extends class_1738 implements StunItem {
    public ArmWrapItem(class_1741 material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        // Unstackable, with durability 60, so it withstands twice as many attempts as the bola's
        // 30.
        super(material, type, settings.method_7889(1).method_7895(60));
    }
}
