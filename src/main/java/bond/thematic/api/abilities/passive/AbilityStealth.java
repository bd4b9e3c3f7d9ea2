package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Hidden while sneaking: the active flag follows the sneak key, and PlayerEntityRendererMixin hides
 * the name tag of an active holder.
 */
public class AbilityStealth extends ThematicAbility {
    public AbilityStealth(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        // Written only when the flag differs from the sneak state, so slot 0 follows the key
        // without a write every tick.
        if (playerEntity.method_5715() != isActive(playerEntity, getId())) setActive(playerEntity, 0, playerEntity.method_5715());
    }
}
