/*
 * Supplies the jet as the entity the inherited summon press spawns; the server check, spawning and
 * cooldown all come from AbilitySummonHorse.
 */
package bond.thematic.api.abilities.press.utility.vehicle;

import bond.thematic.mod.entity.vehicle.EntityInvisibleJet;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

/**
 * Summons the invisible jet.
 */
public class AbilityInvisibleJet extends AbilitySummonHorse {
    public AbilityInvisibleJet(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected class_1297 summon(class_1657 playerEntity) {
        return new EntityInvisibleJet(playerEntity.method_37908(), playerEntity);
    }
}
