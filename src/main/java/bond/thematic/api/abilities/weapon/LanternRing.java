package bond.thematic.api.abilities.weapon;

import net.minecraft.class_1792;

/**
 * A lantern ring: held in the main hand it lets its wearer charge the corps power (PowerCharge) whatever bar
 * is selected. The id names the ring and the last argument its corps ("" for the default).
 */
public class LanternRing extends class_1792 {
    /**
     * Unstackable: each stack holds exactly one ring.
     */
    public LanternRing(String id, class_1792.class_1793 settings, String corps) {
        super(settings.method_7889(1));
    }
}
