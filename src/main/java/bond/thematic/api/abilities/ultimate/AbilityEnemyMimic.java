package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.abilities.press.utility.vehicle.AbilitySummonHorse;
import bond.thematic.mod.entity.living.EntityAngryPlayer;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

/**
 * Calls up an angry double of the player, in the player's suit, that goes after the enemies near
 * the player.
 */
public class AbilityEnemyMimic extends AbilitySummonHorse {
    public AbilityEnemyMimic(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    /**
     * Only the entity differs from the horse summon. It is built with the player and returned
     * unspawned to AbilitySummonHorse.
     */
    @Override
    protected class_1297 summon(class_1657 playerEntity) {
        return new EntityAngryPlayer(playerEntity.method_37908(), playerEntity);
    }
}
