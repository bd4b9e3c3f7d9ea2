package bond.thematic.api.abilities.triggers;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1657;

/**
 * An ability whose press is handled here: ThematicAbility.press calls onPress when the ability
 * is off cooldown.
 */
public interface PressStatusEffect {
    /**
     * Receives the pressing player and the ability that was pressed.
     */
    void onPress(class_1657 player, ThematicAbility ability);
}
