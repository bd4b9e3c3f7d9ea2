/*
 * For each target the inherited sweep picks, deals the ability's damage as a player attack and
 * then applies shock for the ability's duration.
 */
package bond.thematic.api.abilities.press.attack;

import bond.thematic.api.abilities.press.AbilityTailSweep;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

/**
 * Slams the ground with lightning: damage and shock to everything in range.
 */
public class AbilityLightningSlam extends AbilityTailSweep {
    public AbilityLightningSlam(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected void affect(class_1657 playerEntity, class_1309 target) {
        // The damage source names the player as attacker, so the hit counts as the player's own.
        target.method_5643(playerEntity.method_48923().method_48802(playerEntity), (float) damage(playerEntity));
        // The shock comes after the damage, at amplifier 1, which is level two of the effect.
        target.method_6092(new class_1293(ThematicStatusEffects.SHOCK, duration(playerEntity), 1));
    }
}
