package bond.thematic.api.abilities.press.attack;

import bond.thematic.api.abilities.press.AbilityTailSweep;

import net.minecraft.class_1309;
import net.minecraft.class_1657;

/**
 * A mental shove that hurls everything in range away, without damage.
 */
public class AbilityPsionicPush extends AbilityTailSweep {
    public AbilityPsionicPush(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected void affect(class_1657 playerEntity, class_1309 target) {
        // The push has strength 2.5, against AbilityThunderClap's 1.5. No damage or effect is
        // applied.
        push(playerEntity, target, 2.5);
    }
}
