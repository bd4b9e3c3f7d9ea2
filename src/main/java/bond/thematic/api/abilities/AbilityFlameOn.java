/*
 * While the toggle is active, each server tick keeps the wearer fire-resistant and sets the wearer
 * alight. It also sets every entity aoeTargets finds within range alight for longer.
 */
package bond.thematic.api.abilities;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Flame on: while toggled on the wearer burns unharmed (fire resistance) and sets every hittable
 * entity within range alight.
 */
public class AbilityFlameOn extends ThematicAbility {
    public AbilityFlameOn(String abilityId) {
        super(abilityId, AbilityType.TOGGLE);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        if (playerEntity.method_37908().field_9236 || !isActive(playerEntity, getId())) return;
        // The 20-tick effect, with no ambient flag and no particles, is renewed every tick. It
        // never lapses while the toggle is on and runs out shortly after it goes off.
        playerEntity.method_6092(new class_1293(class_1294.field_5918, 20, 0, false, false));
        playerEntity.method_5639(1);
        // With range 2 from the defaults, targets get 3 where the wearer gets 1.
        aoeTargets(playerEntity, range(playerEntity)).forEach(entity -> entity.method_5639(3));
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().range(2.0).build();
    }
}
