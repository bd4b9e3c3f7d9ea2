/*
 * Each server tick, every creeper among the entities aoeTargets finds within range has its
 * velocity replaced by a push of 0.5 straight away from the wearer.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Creepers within range are pushed away from the wearer.
 */
public class AbilityCreeperRepellent extends ThematicAbility {
    public AbilityCreeperRepellent(String abilityId) {
        super(abilityId, AbilityType.PASSIVE);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        if (playerEntity.method_37908().field_9236) return;
        aoeTargets(playerEntity, range(playerEntity)).forEach(entity -> {
            if (entity.method_5864() != class_1299.field_6046) return;
            // The direction is the unit vector from wearer to creeper, scaled by 0.5. A creeper 3
            // blocks due east gets velocity (0.5, 0, 0), which replaces its own motion rather than
            // adding to it.
            entity.method_18799(entity.method_19538().method_1020(playerEntity.method_19538()).method_1029().method_1021(0.5));
            // This flags the velocity change so it takes effect.
            entity.field_6007 = true;
        });
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().range(6.0).build();
    }
}
