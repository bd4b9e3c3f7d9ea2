/*
 * Replaces the charge's aim with the direction to the closest target found within three times the
 * range on each axis; with no target the direction is null and the charge is cancelled.
 */
package bond.thematic.api.abilities.press.utility.movement;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_243;

/**
 * Lunges at the closest target in range, nothing happens without one.
 */
public class AbilityFeralLunge extends AbilityShoulderCharge {
    public AbilityFeralLunge(String abilityId) {
        super(abilityId, AbilityType.PRESS);
    }

    @Override
    protected class_243 direction(class_1657 playerEntity) {
        double range = range(playerEntity) * 3;
        class_1309 target = selectClosestTarget(playerEntity, range, range, range, true);
        // A target four blocks due east gives (1, 0.2, 0), which the charge then scales by 1.5.
        return target == null ? null : target.method_19538().method_1020(playerEntity.method_19538()).method_1029().method_1031(0, 0.2, 0);
    }
}
