/*
 * Replaces the inherited summon: a piranha is built in the player's world, moved to the player and
 * owned by them, then returned to the caller.
 */
package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.abilities.press.utility.vehicle.AbilitySummonHorse;
import bond.thematic.mod.entity.living.EntityPiranha;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

/**
 * Calls a piranha up from the deep at the player.
 */
public class AbilityFromTheDeep extends AbilitySummonHorse {
    public AbilityFromTheDeep(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected class_1297 summon(class_1657 playerEntity) {
        EntityPiranha piranha = new EntityPiranha(playerEntity.method_37908());
        // It is placed at method_19538 of the player. This method never calls method_8649, so
        // spawning is left to whoever receives the return value.
        piranha.method_33574(playerEntity.method_19538());
        piranha.setOwner(playerEntity);
        return piranha;
    }
}
