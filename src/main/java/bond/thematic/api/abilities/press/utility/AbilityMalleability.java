package bond.thematic.api.abilities.press.utility;

import bond.thematic.api.abilities.equip.AbilityToggleBone;
import bond.thematic.api.registries.armors.ability.DefaultOptions;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Reshapes the arms (the given bones show while active) into a long-reach strike at the closest
 * target in range.
 */
public class AbilityMalleability extends AbilityToggleBone {
    public AbilityMalleability(String abilityId, AbilityType type, String[] activeBones, String[] disabledBones) {
        super(abilityId, type, activeBones, disabledBones);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        if (playerEntity.method_37908().field_9236 || getCooldown(playerEntity) > 0) return;
        // The counter holds the reshaped time while active, as in AbilityEnhancedReflexes.
        setActive(playerEntity, getId(), duration(playerEntity), true);

        // The same range, 7 by default, is passed for all three search extents.
        double range = range(playerEntity);
        class_1309 target = selectClosestTarget(playerEntity, range, range, range, true);
        // With no target, the arms still stay reshaped for the duration. The hit counts as the
        // player's attack.
        if (target != null) target.method_5643(playerEntity.method_48923().method_48802(playerEntity), (float) damage(playerEntity));
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().cooldown(8).duration(1).range(7).damage(7).build();
    }
}
