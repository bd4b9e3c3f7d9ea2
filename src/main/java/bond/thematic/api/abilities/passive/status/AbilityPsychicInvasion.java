package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

/**
 * Psychic invasion: the closest visible entity within range is invaded (an invaded player sees
 * jittered copies of suits) and nauseous for the duration.
 */
public class AbilityPsychicInvasion extends AbilityGotcha {
    public AbilityPsychicInvasion(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    /**
     * The effects go on the target, but their length is read from the player's ability data.
     */
    @Override
    protected void affect(class_1657 player, class_1309 target) {
        // Amplifier 0 is the first level; only the length of the invasion follows the ability
        // options.
        target.method_6092(new class_1293(ThematicStatusEffects.INVADED, duration(player), 0));
        // The nausea uses the same duration, so it ends together with the invasion.
        target.method_6092(new class_1293(class_1294.field_5916, duration(player), 0));
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().range(10.0).duration(6).cooldown(400).build();
    }
}
