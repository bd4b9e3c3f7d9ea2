package bond.thematic.api.abilities.projectile.throwable;

import bond.thematic.mod.entity.thrown.EntityMolotov;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

/**
 * Throws a molotov along the look; it bursts into fire where it lands.
 */
public class AbilityMolotov extends AbilityGrenade {
    public AbilityMolotov(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected class_1297 thrown(class_1657 playerEntity, float damage) {
        // Only the entity differs. Speed 1.0, damage 8 and cooldown 100 come from AbilityGrenade.
        return new EntityMolotov(playerEntity.method_37908(), playerEntity, damage);
    }
}
