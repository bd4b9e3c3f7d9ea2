/*
 * Each tick, after the superclass tick, checks for the field_5899 effect and, if it is present,
 * reapplies a 20-tick field_5920 effect at amplifier 0, so the second effect ends about a second
 * after the first.
 */
package bond.thematic.api.abilities.passive.weakness;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Poison weakness: poison on the wearer also withers them.
 */
public class WeaknessPoison extends ThematicAbility {
    public WeaknessPoison(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        if (playerEntity.method_6059(class_1294.field_5899)) playerEntity.method_6092(new class_1293(class_1294.field_5920, 20, 0));
    }
}
