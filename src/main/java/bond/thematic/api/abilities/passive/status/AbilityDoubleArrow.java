/*
 * Press ability that spawns two arrows owned by the player, aimed at the player's pitch with the
 * yaw shifted by minus and plus three degrees, then starts the cooldown.
 */
package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.abilities.triggers.PressStatusEffect;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1657;
import net.minecraft.class_1667;

/**
 * Looses two arrows at once, a few degrees apart, along the look.
 */
public class AbilityDoubleArrow extends ThematicAbility implements PressStatusEffect {
    public AbilityDoubleArrow(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(class_1657 player, ThematicAbility ability) {
        // The arrows fly six degrees apart, and neither goes straight along the look.
        for (float spread : new float[]{-3.0F, 3.0F}) {
            class_1667 arrow = new class_1667(player.method_37908(), player);
            // After the angles come roll 0, speed 3 and divergence 1, the amount of random
            // inaccuracy.
            arrow.method_24919(player, player.method_36455(), player.method_36454() + spread, 0.0F, 3.0F, 1.0F);
            player.method_37908().method_8649(arrow);
        }
        setCooldown(player, cooldown(player));
    }

    @Override
    public DefaultOptions getDefaultData() {
        // Only the cooldown is set, 60.
        return new DefaultOptions.Builder().cooldown(60).build();
    }
}
