/*
 * Uses the summon flow of AbilitySummonHorse but builds a wolf, places it at the player's position
 * and gives it the player through method_6170 before returning it.
 */
package bond.thematic.api.abilities.press;

import bond.thematic.api.abilities.press.utility.vehicle.AbilitySummonHorse;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1493;
import net.minecraft.class_1657;

/**
 * Summons a wolf already tamed by the player.
 */
public class AbilitySummonWolf extends AbilitySummonHorse {
    public AbilitySummonWolf(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected class_1297 summon(class_1657 playerEntity) {
        // Creates the wolf from entity type class_1299.field_6055 in the player's world; it is not
        // added to the world here.
        class_1493 wolf = class_1299.field_6055.method_5883(playerEntity.method_37908());
        // Placed exactly at the player's position.
        wolf.method_33574(playerEntity.method_19538());
        // method_6170 is called with the player before the wolf is returned.
        wolf.method_6170(playerEntity);
        return wolf;
    }
}
