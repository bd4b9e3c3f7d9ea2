package bond.thematic.api.registries.armors.effect;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_243;

/**
 * Pushes the target straight away from the owner, one block per tick of speed plus a small lift.
 */
public class PushEffect extends AbilityEffect {
    @Override
    public void effect(class_1309 target, class_1309 owner) {
        // Unit vector from owner to target. If both stand at the same spot, the difference
        // normalizes to zero and only the lift applies.
        class_243 away = target.method_19538().method_1020(owner.method_19538()).method_1029();
        // Added to the current velocity. E.g. owner at (0,64,0) and target at (3,64,4) give (0.6,
        // 0.2, 0.8).
        target.method_5762(away.field_1352, 0.2, away.field_1350);
        // Sends the new velocity to the clients at once.
        target.field_6037 = true;
    }

    /** The attacker-first form the surge uses. */
    public void effect(class_1657 attacker, class_1309 target) {
        effect(target, attacker);
    }
}
