package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.abilities.triggers.PressStatusEffect;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

/**
 * Deadly aim: the closest visible entity within range is marked (glowing) and slowed for the
 * duration, an easy shot.
 */
public class AbilityDeadlyAim extends ThematicAbility implements PressStatusEffect {
    public AbilityDeadlyAim(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(class_1657 player, ThematicAbility ability) {
        double range = range(player);
        class_1309 target = selectClosestTarget(player, range, range, range, true);
        if (target == null) return;
        target.method_6092(new class_1293(class_1294.field_5912, duration(player), 0));
        target.method_6092(new class_1293(class_1294.field_5909, duration(player), amplifier(player)));
        setCooldown(player, cooldown(player));
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().range(32.0).amplifier(1).duration(8).cooldown(300).build();
    }
}
