package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.abilities.press.AbilityTailSweep;

import net.minecraft.class_1309;
import net.minecraft.class_1657;

/**
 * The fire of St. Dumas: everything in range is hit, thrown back and set burning for the duration.
 */
public class AbilityStDumas extends AbilityTailSweep {
    public AbilityStDumas(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected void affect(class_1657 playerEntity, class_1309 target) {
        super.affect(playerEntity, target);
        // Integer division by 20 gives whole seconds of burning. For example, 300 gives 15, and
        // anything under 20 gives 0.
        target.method_5639(duration(playerEntity) / 20);
    }
}
