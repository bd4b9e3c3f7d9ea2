/*
 * Replaces the evade's push: the current horizontal velocity is kept and the vertical part is set
 * to 1.6, so a player moving at (0.2, -0.5, 0) leaves at (0.2, 1.6, 0).
 */
package bond.thematic.api.abilities.press.utility.movement;

import net.minecraft.class_1657;
import net.minecraft.class_243;

/**
 * Lifts the player straight up on a sonic blast.
 */
public class AbilitySonicLift extends AbilityEvade {
    public AbilitySonicLift(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected class_243 push(class_1657 playerEntity) {
        return playerEntity.method_18798().method_18805(1, 0, 1).method_1031(0, 1.6, 0);
    }
}
