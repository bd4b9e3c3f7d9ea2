package bond.thematic.api.abilities.weapon.effect;

import bond.thematic.api.abilities.press.utility.movement.AbilityShoulderCharge;

import net.minecraft.class_1657;
import net.minecraft.class_243;

/**
 * Rushes along the look, trident first, up or down as well; the first target met is hit and
 * thrown. The trident pose plays while it is active (TridentAnimation reads it).
 */
public class AbilityTridentRush extends AbilityShoulderCharge {
    public AbilityTridentRush(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected class_243 direction(class_1657 playerEntity) {
        // The full look vector, pitch included, so the rush follows the look up or down.
        return playerEntity.method_5720();
    }
}
