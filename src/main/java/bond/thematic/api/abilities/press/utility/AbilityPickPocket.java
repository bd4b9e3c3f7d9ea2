/*
 * For each target the inherited selection picks, takes the stack in its main hand, empties that
 * hand and hands the stack to the player.
 */
package bond.thematic.api.abilities.press.utility;

import bond.thematic.api.abilities.press.AbilityCripple;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Steals what the target holds in its main hand into the player's inventory.
 */
public class AbilityPickPocket extends AbilityCripple {
    public AbilityPickPocket(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected void affect(class_1657 playerEntity, class_1309 target) {
        class_1799 stolen = target.method_6118(class_1304.field_6173);
        // An empty hand ends the steal with nothing changed.
        if (stolen.method_7960()) return;
        target.method_5673(class_1304.field_6173, class_1799.field_8037);
        // If the stack does not fit in the player's inventory, it is dropped at the player.
        if (!playerEntity.method_31548().method_7394(stolen)) playerEntity.method_7328(stolen, false);
    }
}
