/*
 * Area press from AbilityTailSweep whose affect calls method_5980 with the player on each
 * class_1308 in range, in place of damage and push.
 */
package bond.thematic.api.abilities.press;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

/**
 * Taunts every mob in range into attacking the player.
 */
public class AbilityTauntNoTarget extends AbilityTailSweep {
    public AbilityTauntNoTarget(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected void affect(class_1657 playerEntity, class_1309 target) {
        // Targets that are not class_1308 are skipped, but the parent still draws the ring and
        // charges the cooldown.
        if (target instanceof class_1308 mob) mob.method_5980(playerEntity);
    }
}
