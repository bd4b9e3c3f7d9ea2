package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.abilities.press.AbilityTailSweep;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

/**
 * Roaring seas: a wave hits everything in range, throws it far back and slows it for the duration.
 */
public class AbilityRoaringSeas extends AbilityTailSweep {
    public AbilityRoaringSeas(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected void affect(class_1657 playerEntity, class_1309 target) {
        // A second push of 1.5 on top of the sweep's own throw sends targets farther. The slowness
        // uses a fixed amplifier of 1.
        super.affect(playerEntity, target);
        push(playerEntity, target, 1.5);
        target.method_6092(new class_1293(ThematicStatusEffects.field_5909, duration(playerEntity), 1));
    }
}
