/*
 * For each target the inherited sweep picks, applies stun for the ability's duration at amplifier
 * 1 and then pushes it away with strength 1.5, weaker than the 2.5 of AbilityPsionicPush.
 */
package bond.thematic.api.abilities.press.attack;

import bond.thematic.api.abilities.press.AbilityTailSweep;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

/**
 * A clap whose shock wave stuns and throws back everything in range.
 */
public class AbilityThunderClap extends AbilityTailSweep {
    public AbilityThunderClap(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected void affect(class_1657 playerEntity, class_1309 target) {
        target.method_6092(new class_1293(ThematicStatusEffects.STUN, duration(playerEntity), 1));
        // The push comes after the stun in the same call.
        push(playerEntity, target, 1.5);
    }
}
