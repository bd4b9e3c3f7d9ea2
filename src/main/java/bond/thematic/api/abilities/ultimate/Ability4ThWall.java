package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.abilities.press.AbilityTailSweep;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

/**
 * Breaks the fourth wall: everything in range is left questioning for the duration.
 */
public class Ability4ThWall extends AbilityTailSweep {
    public Ability4ThWall(String abilityId) {
        super(abilityId, AbilityType.PRESS);
    }

    @Override
    protected void affect(class_1657 playerEntity, class_1309 target) {
        // Amplifier 0. Which targets are affected comes from AbilityTailSweep; only the effect
        // differs here.
        target.method_6092(new class_1293(ThematicStatusEffects.QUESTIONING, duration(playerEntity), 0));
    }
}
