package bond.thematic.api.abilities.projectile.throwable;

import bond.thematic.api.abilities.press.utility.vehicle.AbilitySummonHorse;
import bond.thematic.mod.entity.living.EntityTentacle;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

/**
 * Raises a tentacle at the player, facing the look; it flings and slams what is around the player.
 */
public class AbilityTentacleThrow extends AbilitySummonHorse {
    public AbilityTentacleThrow(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected class_1297 summon(class_1657 playerEntity) {
        // Unlike the throwers, no damage is passed and no velocity is set, so the tentacle stands
        // rather than flies.
        EntityTentacle tentacle = new EntityTentacle(playerEntity.method_37908(), playerEntity);
        // The tentacle takes the player's position and yaw with a pitch of 0, so it faces the look
        // sideways only.
        tentacle.method_5808(playerEntity.method_23317(), playerEntity.method_23318(), playerEntity.method_23321(), playerEntity.method_36454(), 0);
        return tentacle;
    }
}
