/*
 * Grants two timed effects on a press and then starts the cooldown. Both effects use the same
 * duration and amplifier, read from the wearer's ability options, so changing either option
 * changes both effects. Nothing in onPress checks the current cooldown before the effects are
 * applied.
 */
package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.abilities.triggers.PressStatusEffect;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;

/**
 * Power up: strength and resistance (amplifier) for the duration.
 */
public class AbilityPowerUp extends ThematicAbility implements PressStatusEffect {
    public AbilityPowerUp(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(class_1657 player, ThematicAbility ability) {
        // Duration and amplifier are read again for each effect rather than cached.
        player.method_6092(new class_1293(class_1294.field_5910, duration(player), amplifier(player)));
        player.method_6092(new class_1293(class_1294.field_5907, duration(player), amplifier(player)));
        // setCooldown comes after both effects, so the cooldown starts only once the wearer has
        // them.
        setCooldown(player, cooldown(player));
    }

    @Override
    public DefaultOptions getDefaultData() {
        // Defaults are amplifier 1, duration 15 and cooldown 600, before any per-armor override.
        return new DefaultOptions.Builder().amplifier(1).duration(15).cooldown(600).build();
    }
}
