package bond.thematic.api.abilities.press.utility;

import bond.thematic.api.abilities.press.utility.vehicle.AbilitySummonHorse;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

/**
 * Summons the entity type named by the suit's "entity" option at the player.
 */
public class AbilitySummonEntity extends AbilitySummonHorse {
    public AbilitySummonEntity(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected class_1297 summon(class_1657 playerEntity) {
        class_1297 entity = options().entity().method_5883(playerEntity.method_37908());
        if (entity != null) entity.method_33574(playerEntity.method_19538());
        return entity;
    }
}
