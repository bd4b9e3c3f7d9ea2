package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.abilities.projectile.throwable.AbilityGrenade;
import bond.thematic.mod.entity.living.EntitySmokeScreen;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

/**
 * Throws a smoke pellet along the look; where it lands a cloud blinds those inside.
 */
public class AbilitySmokescreen extends AbilityGrenade {
    public AbilitySmokescreen(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    /**
     * Only the thrown entity changes, and it is handed the damage. Aiming and spawning stay with
     * AbilityGrenade.
     */
    @Override
    protected class_1297 thrown(class_1657 playerEntity, float damage) {
        return new EntitySmokeScreen(playerEntity.method_37908(), playerEntity, damage);
    }
}
