/*
 * Each server tick with the cooldown at zero, the closest visible entity within range is found.
 * shootParticle then fires from the wearer's eyes toward the target's eyes, carrying the ability's
 * damage, and the cooldown restarts.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;

/**
 * Each cooldown an orb flies from the wearer's eyes at the closest visible target within range.
 */
public class AbilityOrbProjection extends ThematicAbility {
    public AbilityOrbProjection(String abilityId) {
        super(abilityId, AbilityType.PASSIVE);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        if (playerEntity.method_37908().field_9236 || getCooldown(playerEntity) > 0) return;
        double range = range(playerEntity);
        class_1309 target = selectClosestTarget(playerEntity, range, range, range, true);
        // With no target the cooldown is not set, so the search repeats on the next tick.
        if (target == null) return;
        // The direction is the normalized difference of the two eye positions; the float 0.1, the
        // damage and 40 go to shootParticle as given.
        shootParticle(playerEntity, playerEntity.method_33571(), target.method_33571().method_1020(playerEntity.method_33571()).method_1029(),
                class_2398.field_11207, 0.1F, (float) damage(playerEntity), 40);
        setCooldown(playerEntity, cooldown(playerEntity));
    }

    @Override
    public DefaultOptions getDefaultData() {
        // Defaults: range 10, a cooldown of 40 between orbs, and 3 damage each.
        return new DefaultOptions.Builder().range(10.0).cooldown(40).damage(3.0).build();
    }
}
