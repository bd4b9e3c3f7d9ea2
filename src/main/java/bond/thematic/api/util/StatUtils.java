package bond.thematic.api.util;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.stat.Stat;

import net.minecraft.class_1309;
import net.minecraft.class_1799;

/**
 * Static stat arithmetic for suits.
 */
public final class StatUtils {

    /**
     * Maps value linearly from inMin..inMax onto outMin..outMax, without clamping; e.g. 3000 from
     * 20..5000 onto 30..200 gives about 131.8.
     */
    public static double scale(double value, double inMin, double inMax, double outMin, double outMax) {
        // inMin equal to inMax divides by zero, giving infinity or NaN.
        return outMin + (value - inMin) * (outMax - outMin) / (inMax - inMin);
    }

    /**
     * The suit's level of the stat, raised by the stack's IV a fifth of the way to the suit's
     * maximum per point (starters, IV 0, keep the base; IV 5 and the unknown 6 reach the maximum),
     * plus what the suit's passive and active abilities add or take away.
     */
    public static int modifiedStat(Stat stat, class_1799 stack, class_1309 livingEntity) {
        // A stack that is not a ThematicArmor gives 0, ability bonuses included.
        if (!(stack.method_7909() instanceof ThematicArmor armor)) return 0;
        // A stat the suit lacks counts as 0. A missing maximum defaults to the level, so IV then
        // adds nothing.
        int level = armor.stats().getOrDefault(stat, 0);
        int max = armor.getMaxStats().getOrDefault(stat, level);
        // Integer division truncates: level 10, max 30, IV 2 gives 10 + 20 * 2 / 5 = 18. A
        // negative IV counts as 0, and IV above 5 is capped at max.
        int modified = Math.min(level + (max - level) * Math.max(armor.getIV(stack), 0) / 5, max);
        for (ThematicAbility ability : armor.getAbilities()) {
            // Passive abilities always count, others only while active for this entity. Bonuses
            // come after the cap, so they can push the result above max or below zero.
            if (ability.getType() == ThematicAbility.AbilityType.PASSIVE || ThematicAbility.isActive(livingEntity, ability.getId())) {
                modified += ability.getEffectedStats().getOrDefault(stat, 0);
            }
        }
        return modified;
    }
}
