/*
 * Replaces the inherited per-target action: the target gets the confusion status effect for the
 * ability's duration.
 */
package bond.thematic.api.abilities.press.attack;

import bond.thematic.api.abilities.press.AbilityCripple;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

/**
 * Confuses the target, which shuffles a suited target's ability keys.
 */
public class AbilityConfuse extends AbilityCripple {
    public AbilityConfuse(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected void affect(class_1657 playerEntity, class_1309 target) {
        // Amplifier 1 means level two of the effect, since the game counts amplifier 0 as level
        // one.
        target.method_6092(new class_1293(ThematicStatusEffects.CONFUSION, duration(playerEntity), 1));
    }
}
