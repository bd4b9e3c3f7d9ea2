/*
 * Tick that, while the ability is active and the wearer is in water, refreshes a 5-tick dolphin's
 * grace effect, so it lapses within five ticks of toggling off or leaving the water.
 */
package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * While toggled on, dolphin's grace in water (faster swimming).
 */
public class AbilityEnhancedSwimming extends ThematicAbility {
    public AbilityEnhancedSwimming(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        // Both conditions are checked on every tick; failing either one applies nothing.
        if (isActive(playerEntity, getId()) && playerEntity.method_5799())
            playerEntity.method_6092(new class_1293(class_1294.field_5900, 5, 0, false, false));
    }
}
