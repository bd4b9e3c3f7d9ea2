package bond.thematic.api.abilities.press.utility;

import bond.thematic.api.abilities.press.utility.vehicle.AbilitySummonHorse;
import bond.thematic.mod.Thematic;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;

/**
 * Summons the entity type named by the suit's "entity" option at the player; an unknown id
 * summons nothing and is logged.
 */
public class AbilitySummonEntity extends AbilitySummonHorse {
    public AbilitySummonEntity(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected class_1297 summon(class_1657 playerEntity) {
        class_1299<?> type = options().entity();
        if (type == null) {
            Thematic.LOGGER.warn("summon_entity summons nothing: no entity type named in {}", options());
            return null;
        }
        // Creating the entity can still return null. Only an entity that was made is placed at the
        // player's feet.
        class_1297 entity = type.method_5883(playerEntity.method_37908());
        if (entity != null) entity.method_33574(playerEntity.method_19538());
        return entity;
    }
}
