/*
 * Each server tick, every item entity inside the wearer's bounding box has its velocity set to 0.3
 * toward the wearer. The box is grown by the range on all sides.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Dropped items within range drift toward the wearer.
 */
public class AbilityMagneticPersonality extends ThematicAbility {
    public AbilityMagneticPersonality(String abilityId) {
        super(abilityId, AbilityType.PASSIVE);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        if (playerEntity.method_37908().field_9236) return;
        double range = range(playerEntity);
        // The search area is a box, not a sphere, so items near its corners are pulled too. The
        // filter accepts every item entity, and each velocity is replaced rather than added to.
        playerEntity.method_37908().method_8390(class_1542.class, playerEntity.method_5829().method_1009(range, range, range), item -> true)
                .forEach(item -> item.method_18799(playerEntity.method_19538().method_1020(item.method_19538()).method_1029().method_1021(0.3)));
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().range(8.0).build();
    }
}
