package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * A last stand: when the player falls below a quarter of their health, strength and resistance
 * for the duration, then the cooldown.
 */
public class AbilityLastStand extends AbilityStatusEffect {
    public AbilityLastStand(String abilityId) {
        super(abilityId, AbilityType.PASSIVE, ThematicStatusEffects.field_5910, ThematicStatusEffects.field_5907);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        // Checked after super.tick has run. At 20 max health this fires below 5, and again each
        // time the cooldown reaches zero while health stays low.
        if (getCooldown(playerEntity) <= 0 && playerEntity.method_6032() < playerEntity.method_6063() / 4)
            onPress(playerEntity, this);
    }
}
