package bond.thematic.api.abilities.press.utility.movement;

import net.minecraft.class_1657;
import net.minecraft.class_243;

/**
 * Dodges sideways, to the left of the look (to the right while sneaking).
 */
public class AbilityDodge extends AbilityEvade {
    public AbilityDodge(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected class_243 push(class_1657 playerEntity) {
        class_243 look = flatLook(playerEntity);
        double side = playerEntity.method_5715() ? -1.2 : 1.2;
        // The push is the look turned a quarter left. Facing south (0, 0, 1) gives (1.2, 0.2, 0),
        // which points east.
        return new class_243(look.field_1350 * side, 0.2, -look.field_1352 * side);
    }
}
