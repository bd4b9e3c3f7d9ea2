/*
 * Each server tick with the cooldown at zero, one random block in a box around the wearer gets a
 * random tick, and the cooldown restarts.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

/**
 * Plants grow faster around the wearer: each cooldown a random block within range gets an extra
 * random tick (what makes crops and saplings grow).
 */
public class AbilityGreenThumb extends ThematicAbility {
    public AbilityGreenThumb(String abilityId) {
        super(abilityId, AbilityType.PASSIVE);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        if (!(playerEntity.method_37908() instanceof class_3218 world) || getCooldown(playerEntity) > 0) return;
        // The range is truncated to whole blocks, so 4.5 gives 4.
        int range = (int) range(playerEntity);
        // x and z each fall in -range..range and y in -1..1. With range 4, nextInt(9) minus 4
        // gives -4 to 4, making a 9 by 3 by 9 box of 243 blocks.
        class_2338 pos = playerEntity.method_24515().method_10069(random().nextInt(2 * range + 1) - range,
                random().nextInt(3) - 1, random().nextInt(2 * range + 1) - range);
        world.method_8320(pos).method_26199(world, pos, world.method_8409());
        setCooldown(playerEntity, cooldown(playerEntity));
    }

    @Override
    public DefaultOptions getDefaultData() {
        // A cooldown of 1 keeps the gap between these random ticks as short as the cooldown
        // allows.
        return new DefaultOptions.Builder().range(4.0).cooldown(1).build();
    }
}
