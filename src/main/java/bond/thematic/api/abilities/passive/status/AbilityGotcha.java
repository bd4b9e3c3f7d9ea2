/*
 * Press ability that picks the closest visible target within range, passes it to affect and only
 * then starts the cooldown; subclasses such as AbilityDeadlyAim replace affect and the defaults
 * but keep this selection.
 */
package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.abilities.triggers.PressStatusEffect;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

/**
 * Gotcha: the closest visible entity within range is stunned for the duration. Other presses on the
 * closest visible target extend this and change affect.
 */
public class AbilityGotcha extends ThematicAbility implements PressStatusEffect {
    public AbilityGotcha(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(class_1657 player, ThematicAbility ability) {
        double range = range(player);
        // The same range is used on all three axes, and true asks for a visible target.
        class_1309 target = selectClosestTarget(player, range, range, range, true);
        // With no target the press returns before the cooldown, so a miss spends nothing and can
        // be retried at once.
        if (target == null) return;
        affect(player, target);
        setCooldown(player, cooldown(player));
    }

    protected void affect(class_1657 player, class_1309 target) {
        // Stun at amplifier 0 for the ability's duration.
        target.method_6092(new class_1293(ThematicStatusEffects.STUN, duration(player), 0));
    }

    @Override
    public DefaultOptions getDefaultData() {
        // Defaults: range 8, duration 2, cooldown 300.
        return new DefaultOptions.Builder().range(8.0).duration(2).cooldown(300).build();
    }
}
