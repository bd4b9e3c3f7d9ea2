/*
 * Passive tick that refreshes a 20-tick water breathing effect on every tick the wearer is in
 * water; after leaving, the last refresh runs out within 20 ticks.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Breathes under water: water breathing while in water.
 */
public class AbilityWaterBreathing extends ThematicAbility {
    public AbilityWaterBreathing(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        // Amplifier 0 is the base level, applied without particles.
        if (playerEntity.method_5799()) playerEntity.method_6092(new class_1293(class_1294.field_5923, 20, 0, false, false));
    }
}
