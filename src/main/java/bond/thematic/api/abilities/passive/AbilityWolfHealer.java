/*
 * Passive tick that, once the cooldown has run out, finds the wolves in a box around the wearer,
 * keeps only those owned by the wearer, heals each by the amplifier and restarts the cooldown.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1493;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * The wearer's own wolves within range heal (amplifier health) each cooldown.
 */
public class AbilityWolfHealer extends ThematicAbility {
    public AbilityWolfHealer() {
        super("wolf_healer", AbilityType.PASSIVE);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        // The world-flag check and the running cooldown both end the tick before any search.
        if (playerEntity.method_37908().field_9236 || getCooldown(playerEntity) > 0) return;
        double range = range(playerEntity);
        // The wearer's bounding box grows by range on each axis, a cube rather than a sphere, so
        // with range 12 a wolf 12 blocks off on all three axes is still healed.
        playerEntity.method_37908().method_8390(class_1493.class, playerEntity.method_5829().method_1009(range, range, range),
                wolf -> wolf.method_6171(playerEntity)).forEach(wolf -> wolf.method_6025(amplifier(playerEntity)));
        setCooldown(playerEntity, cooldown(playerEntity));
    }

    @Override
    public DefaultOptions getDefaultData() {
        // Defaults: heal 1 per wolf, range 12, cooldown 40.
        return new DefaultOptions.Builder().amplifier(1).range(12.0).cooldown(40).build();
    }
}
