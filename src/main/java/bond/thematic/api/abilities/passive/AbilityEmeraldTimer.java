package bond.thematic.api.abilities.passive;

import net.minecraft.class_1792;
import net.minecraft.class_1802;

/**
 * Hands the wearer an emerald each time the cooldown runs out.
 */
public class AbilityEmeraldTimer extends AbilityDiamondTimer {
    public AbilityEmeraldTimer(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    /**
     * Only the item changes. Timing and the insert-or-drop rule stay as in AbilityDiamondTimer.
     */
    @Override
    protected class_1792 item() {
        return class_1802.field_8687;
    }
}
