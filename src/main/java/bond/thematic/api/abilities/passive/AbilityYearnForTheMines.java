/*
 * Passive tick that refreshes a 20-tick haste effect at the ability's amplifier while the wearer's
 * y coordinate is below 50.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * At home in the mines: haste (amplifier) while below y 50.
 */
public class AbilityYearnForTheMines extends ThematicAbility {
    public AbilityYearnForTheMines(String abilityId) {
        super(abilityId, AbilityType.PASSIVE);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        // The test is strict, so at exactly y 50 nothing is applied; once the wearer rises above
        // it, the effect ends within 20 ticks.
        if (playerEntity.method_23318() < 50) playerEntity.method_6092(new class_1293(class_1294.field_5917, 20, amplifier(playerEntity), false, false));
    }

    @Override
    public DefaultOptions getDefaultData() {
        // Amplifier 1 by default, one level above the base.
        return new DefaultOptions.Builder().amplifier(1).build();
    }
}
