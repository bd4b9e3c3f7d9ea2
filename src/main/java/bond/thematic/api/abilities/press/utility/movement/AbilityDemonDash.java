package bond.thematic.api.abilities.press.utility.movement;

import net.minecraft.class_1309;
import net.minecraft.class_1657;

/**
 * A demonic dash whose hit also sets the target on fire.
 */
public class AbilityDemonDash extends AbilityShoulderCharge {
    public AbilityDemonDash(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected void hit(class_1657 playerEntity, class_1309 target) {
        super.hit(playerEntity, target);
        // This uses integer division: a duration of 30 gives 1 + 3 = 4 seconds of fire.
        target.method_5639(duration(playerEntity) / 20 + 3);
    }
}
