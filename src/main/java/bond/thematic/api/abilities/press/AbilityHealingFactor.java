package bond.thematic.api.abilities.press;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * For the duration the wounds close: a heal every second and bleeding stops.
 */
public class AbilityHealingFactor extends ThematicAbility {
    public AbilityHealingFactor(String abilityId) {
        super(abilityId, AbilityType.PRESS);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        if (playerEntity.method_37908().field_9236 || getCooldown(playerEntity) > 0) return;
        // The counter holds the healing time while active, as in AbilityEnhancedReflexes.
        setActive(playerEntity, getId(), duration(playerEntity), true);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        if (!playerEntity.method_37908().field_9236 && isActive(playerEntity, getId()) && getCooldown(playerEntity) % 20 == 0) {
            playerEntity.method_6025((float) damage(playerEntity) / 5);
            playerEntity.method_6016(ThematicStatusEffects.BLEED);
        }
        super.tick(playerEntity, armorStack, tickCooldown);
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().cooldown(45).duration(10).damage(10).build();
    }
}
