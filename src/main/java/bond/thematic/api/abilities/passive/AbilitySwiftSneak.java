/*
 * Passive tick that reapplies a 5-tick speed effect at the ability's amplifier on each tick the
 * wearer sneaks, so the boost ends within five ticks of standing up.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Moves quickly while sneaking: speed (amplifier) while crouched.
 */
public class AbilitySwiftSneak extends ThematicAbility {
    public AbilitySwiftSneak(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        // The trailing false arguments make the effect non-ambient and hide its particles.
        if (playerEntity.method_5715()) playerEntity.method_6092(new class_1293(class_1294.field_5904, 5, amplifier(playerEntity), false, false));
    }

    @Override
    public DefaultOptions getDefaultData() {
        // The default amplifier is 2.
        return new DefaultOptions.Builder().amplifier(2).build();
    }
}
