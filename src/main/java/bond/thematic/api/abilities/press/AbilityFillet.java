/*
 * Area press ability from AbilityTailSweep whose affect, for each target in range, deals damage as
 * the player and applies BLEED. Unlike the parent affect, it never calls push.
 */
package bond.thematic.api.abilities.press;

import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

/**
 * Slices everything in range open: damage and bleeding, without the push.
 */
public class AbilityFillet extends AbilityTailSweep {
    public AbilityFillet(String abilityId) {
        super(abilityId, AbilityType.PRESS);
    }

    @Override
    protected void affect(class_1657 playerEntity, class_1309 target) {
        // Damage is applied before bleeding, and the target is not pushed.
        target.method_5643(playerEntity.method_48923().method_48802(playerEntity), (float) damage(playerEntity));
        // BLEED at amplifier 1 for the ability's duration.
        target.method_6092(new class_1293(ThematicStatusEffects.BLEED, duration(playerEntity), 1));
    }
}
