package bond.thematic.api.abilities.press;

import bond.thematic.api.abilities.press.utility.movement.AbilityShoulderCharge;

/**
 * Rushes forward staff first; the first target met is struck and thrown.
 */
public class AbilityStaffRush extends AbilityShoulderCharge {
    /**
     * All behaviour comes from AbilityShoulderCharge; only the type is passed through.
     */
    public AbilityStaffRush(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
