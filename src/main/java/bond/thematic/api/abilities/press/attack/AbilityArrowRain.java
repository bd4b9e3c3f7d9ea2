/*
 * On a server-side press with no cooldown left, finds the block the player aims at within the
 * ability's range and drops twenty-five player-owned arrows onto it in a grid, then starts the
 * cooldown; the defaults are cooldown 30 and range 32.
 */
package bond.thematic.api.abilities.press.attack;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1657;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_243;

/**
 * Rains arrows down on the block the player looks at: a five by five grid dropped from ten blocks
 * above it.
 */
public class AbilityArrowRain extends ThematicAbility {
    public AbilityArrowRain(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        if (playerEntity.method_37908().field_9236 || getCooldown(playerEntity) > 0) return;
        class_2338 pos = ThematicHelper.getTargetBlock(playerEntity, range(playerEntity));
        // If no block is in reach, nothing spawns and the cooldown is not started.
        if (pos == null) return;

        // Offsets from -2 to 2 on x and z give 5 × 5 = 25 arrows. For a target at (10, 64, 10),
        // the corner arrow starts at (8.5, 74, 8.5).
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                class_1667 arrow = new class_1667(playerEntity.method_37908(), playerEntity);
                // Adding 0.5 centres each arrow on a block column; the height is ten above the
                // target block.
                arrow.method_33574(new class_243(pos.method_10263() + 0.5 + x, pos.method_10264() + 10, pos.method_10260() + 0.5 + z));
                // The arrows fall straight down with no sideways drift, whatever way the player
                // faces.
                arrow.method_18799(new class_243(0, -2, 0));
                playerEntity.method_37908().method_8649(arrow);
            }
        }
        // The cooldown starts only after the whole grid has spawned.
        incrementCooldown(playerEntity, cooldown(playerEntity));
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().cooldown(30).range(32).build();
    }
}
