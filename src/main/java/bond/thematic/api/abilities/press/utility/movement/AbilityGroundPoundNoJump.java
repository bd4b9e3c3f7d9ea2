package bond.thematic.api.abilities.press.utility.movement;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * The ground pound without the launch: used while already in the air, it drives the player down
 * and the landing hits as AbilityGroundPound's does.
 */
public class AbilityGroundPoundNoJump extends AbilityGroundPound {
    public AbilityGroundPoundNoJump(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // The ability is blocked on the ground, so a press works only in the air.
        return livingEntity.method_24828();
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        // super.press is never called. Blocked, client and cooling presses return before anything
        // runs.
        if (isBlocked(playerEntity) || playerEntity.method_37908().field_9236 || getCooldown(playerEntity) > 0) return;
        groundPound(playerEntity, getAnimation(), 0F, getId());
        incrementCooldown(playerEntity, cooldown(playerEntity));
    }
}
