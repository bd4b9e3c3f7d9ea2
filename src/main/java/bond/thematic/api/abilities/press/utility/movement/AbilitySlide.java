/*
 * Replaces the evade's push with the flattened look scaled by 1.4, with no upward part; a look
 * along +x gives (1.4, 0, 0).
 */
package bond.thematic.api.abilities.press.utility.movement;

import net.minecraft.class_1657;
import net.minecraft.class_243;

/**
 * Slides forward along the ground.
 */
public class AbilitySlide extends AbilityEvade {
    public AbilitySlide(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected class_243 push(class_1657 playerEntity) {
        return flatLook(playerEntity).method_1021(1.4);
    }
}
