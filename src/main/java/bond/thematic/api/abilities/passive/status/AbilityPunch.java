/*
 * When AbilityGotcha selects a target, damages it as the player and adds a push along the player's
 * facing to its current motion.
 */
package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.registries.armors.ability.DefaultOptions;

import net.minecraft.class_1309;
import net.minecraft.class_1657;

/**
 * A punch: the closest visible entity within range takes the ability damage and is knocked back.
 */
public class AbilityPunch extends AbilityGotcha {
    public AbilityPunch(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected void affect(class_1657 player, class_1309 target) {
        // The damage source is built from the player, so the hit is credited to them; the double
        // damage option is cast to float.
        target.method_5643(player.method_48923().method_48802(player), (float) damage(player));
        // Adds the player's method_5720 vector, scaled by 0.8, to the target's existing velocity,
        // so motion it already had is kept.
        target.method_18799(target.method_18798().method_1019(player.method_5720().method_1021(0.8)));
        target.field_6007 = true;
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().range(3.0).damage(6.0).cooldown(40).build();
    }
}
