/*
 * Each server tick with the cooldown at zero, the wearer gets one stack of item() and the cooldown
 * starts again. The stack goes into the inventory if it fits and is dropped otherwise. The emerald
 * timer overrides only item().
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

/**
 * Hands the wearer a diamond each time the cooldown runs out.
 */
public class AbilityDiamondTimer extends ThematicAbility {
    public AbilityDiamondTimer(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    /**
     * The item handed out; the emerald timer gives another.
     */
    protected class_1792 item() {
        return class_1802.field_8477;
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        if (playerEntity.method_37908().field_9236 || getCooldown(playerEntity) > 0) return;
        class_1799 stack = new class_1799(item());
        // If insertStack cannot place the stack, it is dropped at the player instead.
        if (!playerEntity.method_7270(stack)) playerEntity.method_7328(stack, false);
        // The cooldown restarts whether the item was inserted or dropped.
        setCooldown(playerEntity, cooldown(playerEntity));
    }

    @Override
    public DefaultOptions getDefaultData() {
        // Twenty minutes.
        return new DefaultOptions.Builder().cooldown(24000).build();
    }
}
