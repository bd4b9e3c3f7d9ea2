package bond.thematic.api.registries.item;

import bond.thematic.api.registries.armors.effect.AbilityEffectRegistry;

import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

/**
 * A bo staff: a melee weapon whose blows push the target away from the wielder.
 */
public class BoStaffWeapon extends ThematicWeaponEquippable {
    public BoStaffWeapon(String weaponId, class_1792.class_1793 settings) {
        super(weaponId, settings);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // The push runs on every hit before the parent's handling, whose result is returned
        // unchanged.
        AbilityEffectRegistry.PUSH_EFFECT.effect(target, attacker);
        return super.method_7873(stack, target, attacker);
    }
}
