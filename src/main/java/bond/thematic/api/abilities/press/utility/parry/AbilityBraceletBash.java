package bond.thematic.api.abilities.press.utility.parry;

import bond.thematic.api.abilities.press.AbilityTailSweep;

/**
 * Bashes the bracelets together: damage and a push to everything in range. AbilityBraceletReflect
 * presses it once enough projectiles are absorbed.
 */
public class AbilityBraceletBash extends AbilityTailSweep {
    /**
     * It behaves exactly as AbilityTailSweep; only the id and type are its own.
     */
    public AbilityBraceletBash(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
