/*
 * Tick that refreshes a 20-tick luck effect at the ability's amplifier on every tick the ability
 * runs.
 */
package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Luck (better loot rolls) for as long as the suit is worn.
 */
public class AbilityLuck extends ThematicAbility {
    public AbilityLuck(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        // No condition is checked, so the effect holds while ticks keep coming and lapses within
        // 20 ticks once they stop.
        playerEntity.method_6092(new class_1293(class_1294.field_5926, 20, amplifier(playerEntity), false, false));
    }

    @Override
    public DefaultOptions getDefaultData() {
        // Amplifier 0 is the base luck level.
        return new DefaultOptions.Builder().amplifier(0).build();
    }
}
