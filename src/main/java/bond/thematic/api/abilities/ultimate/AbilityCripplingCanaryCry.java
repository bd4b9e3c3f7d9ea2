package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.abilities.press.AbilityTailSweep;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

/**
 * A crippling cry: everything in range is hit, thrown back and crippled for the duration.
 */
public class AbilityCripplingCanaryCry extends AbilityTailSweep {
    public AbilityCripplingCanaryCry(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected void affect(class_1657 playerEntity, class_1309 target) {
        // Keeps the sweep's hit and throw from AbilityTailSweep. The cripple comes after them, at
        // a fixed amplifier of 1 rather than the configured one.
        super.affect(playerEntity, target);
        target.method_6092(new class_1293(ThematicStatusEffects.CRIPPLE, duration(playerEntity), 1));
    }
}
