/*
 * Press ability that gives each target returned by aoeTargets within range two effects at the
 * ability's duration and amplifier, then starts the cooldown.
 */
package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.abilities.triggers.PressStatusEffect;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;

/**
 * Crowd control: every hittable entity within range is slowed and weakened (amplifier) for the
 * duration.
 */
public class AbilityCrowdControl extends ThematicAbility implements PressStatusEffect {
    public AbilityCrowdControl(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(class_1657 player, ThematicAbility ability) {
        // The cooldown below is set even when no target is in range, so an empty press still
        // spends it.
        aoeTargets(player, range(player)).forEach(entity -> {
            entity.method_6092(new class_1293(class_1294.field_5909, duration(player), amplifier(player)));
            entity.method_6092(new class_1293(class_1294.field_5911, duration(player), amplifier(player)));
        });
        setCooldown(player, cooldown(player));
    }

    @Override
    public DefaultOptions getDefaultData() {
        // Defaults: range 5, amplifier 1, duration 5, cooldown 300; both effects share the
        // duration and amplifier.
        return new DefaultOptions.Builder().range(5.0).amplifier(1).duration(5).cooldown(300).build();
    }
}
