package bond.thematic.api.abilities.press;

import net.minecraft.class_1309;
import net.minecraft.class_1657;

/**
 * Bites the target and heals the biter by half the damage.
 */
public class AbilityBite extends AbilityCripple {
    public AbilityBite(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected void affect(class_1657 playerEntity, class_1309 target) {
        strike(playerEntity, target);
        // The heal is half the ability damage, not half the damage actually dealt; with damage 6
        // it heals 3.
        playerEntity.method_6025((float) damage(playerEntity) / 2);
    }
}
