package bond.thematic.api.abilities.press.utility.vehicle;

import bond.thematic.mod.entity.vehicle.EntityBatmobile;
import bond.thematic.mod.entity.vehicle.EntityBatwing;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

/**
 * Summons the batmobile on the ground, or the batwing when used in the air.
 */
public class AbilityBatVehicles extends AbilitySummonHorse {
    public AbilityBatVehicles(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected class_1297 summon(class_1657 playerEntity) {
        // Standing on ground gives the batmobile. Any airborne press, jumping or falling, gives
        // the batwing.
        return playerEntity.method_24828() ? new EntityBatmobile(playerEntity.method_37908(), playerEntity)
                : new EntityBatwing(playerEntity.method_37908(), playerEntity);
    }
}
