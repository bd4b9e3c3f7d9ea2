package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.abilities.press.AbilityCripple;

import net.minecraft.class_1309;
import net.minecraft.class_1657;

/**
 * Calls in a blow from above: the locked or closest target in range is struck and knocked high.
 */
public class AbilityCallSuperman extends AbilityCripple {
    public AbilityCallSuperman(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    /**
     * Replaces AbilityCripple's effect on the chosen target with a strike followed by an upward
     * throw of 1.5.
     */
    @Override
    protected void affect(class_1657 playerEntity, class_1309 target) {
        strike(playerEntity, target);
        // The lift is only vertical and comes after the strike, so the target still goes up
        // whatever the strike did.
        target.method_5762(0, 1.5, 0);
        target.field_6037 = true;
    }
}
