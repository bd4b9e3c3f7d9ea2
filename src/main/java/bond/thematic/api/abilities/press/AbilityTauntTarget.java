/*
 * Single-target press from AbilityCripple whose affect calls method_5980 with the player when the
 * target is a class_1308.
 */
package bond.thematic.api.abilities.press;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

/**
 * Taunts the target: a mob turns on the player.
 */
public class AbilityTauntTarget extends AbilityCripple {
    public AbilityTauntTarget(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected void affect(class_1657 playerEntity, class_1309 target) {
        // For a non-class_1308 target nothing happens, yet the parent press still charges the
        // cooldown.
        if (target instanceof class_1308 mob) mob.method_5980(playerEntity);
    }
}
