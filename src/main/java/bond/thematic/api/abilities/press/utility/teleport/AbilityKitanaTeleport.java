/*
 * Moves the inherited teleport's destination behind the locked target; with no target, or one
 * farther away than the range, this returns null and the press does nothing.
 */
package bond.thematic.api.abilities.press.utility.teleport;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_243;

/**
 * Teleports behind the locked target within range.
 */
public class AbilityKitanaTeleport extends AbilityHellport {
    public AbilityKitanaTeleport(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected class_243 destination(class_1657 playerEntity) {
        class_1297 target = getTarget(playerEntity);
        if (target == null || target.method_5739(playerEntity) > range(playerEntity)) return null;
        // The offset has its y zeroed and is rescaled to 1.5 blocks, so the spot is level with the
        // target: facing +x from x=10 lands at x=8.5.
        return target.method_19538().method_1020(target.method_5720().method_18805(1, 0, 1).method_1029().method_1021(1.5));
    }
}
