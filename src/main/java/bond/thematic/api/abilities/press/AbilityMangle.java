/*
 * Single-target press from AbilityCripple that deals damage through strike and then applies the
 * parent's cripple effect, so the target gets both.
 */
package bond.thematic.api.abilities.press;

import net.minecraft.class_1309;
import net.minecraft.class_1657;

/**
 * Mauls the target: damage, and the target is crippled.
 */
public class AbilityMangle extends AbilityCripple {
    public AbilityMangle(String abilityId) {
        super(abilityId, AbilityType.PRESS);
    }

    @Override
    protected void affect(class_1657 playerEntity, class_1309 target) {
        strike(playerEntity, target);
        // The parent affect adds CRIPPLE after the damage.
        super.affect(playerEntity, target);
    }
}
