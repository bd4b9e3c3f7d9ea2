package bond.thematic.api.abilities.press.utility.parry;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_243;

/**
 * A feint: the first melee hit in the window misses and the player reappears behind the attacker.
 */
public class AbilityFakeOut extends AbilityArmWrap {
    public AbilityFakeOut(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected void counter(class_1657 playerEntity, class_1309 attacker) {
        // The player moves 1.5 blocks back along the attacker's flattened facing. An attacker at
        // (0,64,0) facing +X puts the player at (-1.5,64,0).
        class_243 behind = attacker.method_19538().method_1020(attacker.method_5720().method_18805(1, 0, 1).method_1029().method_1021(1.5));
        playerEntity.method_20620(behind.field_1352, behind.field_1351, behind.field_1350);
    }
}
