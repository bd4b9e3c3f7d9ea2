/*
 * Uses the summon flow of AbilitySummonHorse but builds an EntitySeaCreature in the player's
 * world, with the player passed to its constructor.
 */
package bond.thematic.api.abilities.press;

import bond.thematic.api.abilities.press.utility.vehicle.AbilitySummonHorse;
import bond.thematic.mod.entity.vehicle.EntitySeaCreature;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

/**
 * Summons a rideable sea creature at the player.
 */
public class AbilitySummonDolphin extends AbilitySummonHorse {
    public AbilitySummonDolphin(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected class_1297 summon(class_1657 playerEntity) {
        // Creates a new entity on each call; the parent decides what happens with the returned
        // entity.
        return new EntitySeaCreature(playerEntity.method_37908(), playerEntity);
    }
}
