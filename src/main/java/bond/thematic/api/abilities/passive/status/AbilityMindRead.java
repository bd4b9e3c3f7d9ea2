package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Reads hostile intent: mobs within range that target the wearer glow.
 */
public class AbilityMindRead extends ThematicAbility {
    public AbilityMindRead(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        if (playerEntity.method_37908().field_9236) return;
        aoeTargets(playerEntity, range(playerEntity)).forEach(entity -> {
            if (entity instanceof class_1308 mob && mob.method_5968() == playerEntity)
                mob.method_6092(new class_1293(class_1294.field_5912, 5, 0, false, false));
        });
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().range(24.0).build();
    }
}
