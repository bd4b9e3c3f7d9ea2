/*
 * Each target passed to affect by the inherited sweep gets ThematicStatusEffects.LAUGHING for
 * duration(playerEntity).
 */
package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.abilities.press.AbilityTailSweep;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

/**
 * Laughing gas: everything in range is laughing for the duration.
 */
public class AbilityLaughingGas extends AbilityTailSweep {
    public AbilityLaughingGas(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected void affect(class_1657 playerEntity, class_1309 target) {
        // With no super.affect call, the parent's own effect on the target is dropped. The fixed 0
        // means amplifier(playerEntity) is never used.
        target.method_6092(new class_1293(ThematicStatusEffects.LAUGHING, duration(playerEntity), 0));
    }
}
