package bond.thematic.api.abilities.press.attack;

import bond.thematic.api.abilities.press.AbilityFistFury;

import net.minecraft.class_1657;
import net.minecraft.class_1667;

/**
 * For the duration, an arrow is shot along the look every four ticks.
 */
public class AbilityArrowBlitz extends AbilityFistFury {
    public AbilityArrowBlitz(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    /**
     * Each blow fires one arrow at three times the look vector, slower than AbilityArrowStrike's
     * five.
     */
    @Override
    protected void blow(class_1657 playerEntity) {
        class_1667 arrow = new class_1667(playerEntity.method_37908(), playerEntity);
        arrow.method_18799(playerEntity.method_5720().method_1021(3));
        playerEntity.method_37908().method_8649(arrow);
    }
}
