package bond.thematic.api.abilities.press.utility.movement;

import net.minecraft.class_1657;
import net.minecraft.class_243;

/**
 * One beat of the wings lifts the player; FlightAnimations plays the flap while it is active.
 */
public class AbilityWingFlap extends AbilityEvade {
    public AbilityWingFlap(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected class_243 push(class_1657 playerEntity) {
        // This adds 1.0 up to the current speed, so a player falling at -0.5 ends up rising at
        // 0.5.
        return playerEntity.method_18798().method_1031(0, 1.0, 0);
    }
}
