/*
 * For each target the inherited sweep passes to affect, two effects are added,
 * ThematicStatusEffects.field_5911 and field_5920, both lasting duration(playerEntity) at
 * amplifier(playerEntity).
 */
package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.abilities.press.AbilityTailSweep;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

/**
 * The gods' curse: everything in range is weakened and withers (amplifier) for the duration.
 */
public class AbilityCurseOfTheGods extends AbilityTailSweep {
    public AbilityCurseOfTheGods(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected void affect(class_1657 playerEntity, class_1309 target) {
        // super.affect is never called, so AbilityTailSweep's own affect on each target is
        // replaced by these two effects.
        target.method_6092(new class_1293(ThematicStatusEffects.field_5911, duration(playerEntity), amplifier(playerEntity)));
        target.method_6092(new class_1293(ThematicStatusEffects.field_5920, duration(playerEntity), amplifier(playerEntity)));
    }
}
