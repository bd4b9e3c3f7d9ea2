/*
 * Each tick, after the superclass tick, reapplies a hidden 220-tick effect while method_5869
 * holds, so the effect lingers up to 220 ticks after that check stops passing.
 */
package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Clear sight under water: conduit power while the head is submerged.
 */
public class AbilityWaterVision extends ThematicAbility {
    public AbilityWaterVision(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        // The two false flags turn off the ambient flag and the particles; 220 ticks is far longer
        // than the one-tick gap between refreshes.
        if (playerEntity.method_5869()) playerEntity.method_6092(new class_1293(class_1294.field_5927, 220, 0, false, false));
    }
}
