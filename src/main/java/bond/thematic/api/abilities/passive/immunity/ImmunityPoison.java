package bond.thematic.api.abilities.passive.immunity;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Poison immunity: poison is an effect, not a damage type, so it is cleared as soon as it lands.
 */
public class ImmunityPoison extends ThematicAbility {
    public ImmunityPoison(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        // Checked each tick, so poison can act until the next tick; only poison is removed, other
        // effects stay.
        if (playerEntity.method_6059(class_1294.field_5899)) playerEntity.method_6016(class_1294.field_5899);
    }
}
