/*
 * While method_5809 reports the wearer as burning, each tick reapplies two 20-tick effects at
 * amplifier 1. Because they are refreshed every tick, they last about one second after the burning
 * stops.
 */
package bond.thematic.api.abilities.passive.weakness;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Fire weakness: while burning the wearer is weakened and slowed.
 */
public class WeaknessFire extends ThematicAbility {
    public WeaknessFire(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        // The superclass tick above has already run, so this early return skips only the two
        // effects.
        if (!playerEntity.method_5809()) return;
        // Amplifier 1 is the second level; 20 ticks is reset on every tick while burning.
        playerEntity.method_6092(new class_1293(class_1294.field_5911, 20, 1));
        playerEntity.method_6092(new class_1293(class_1294.field_5909, 20, 1));
    }
}
