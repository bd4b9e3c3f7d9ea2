/*
 * Registers a server listener on projectile hits: when the projectile's owner is a living wearer
 * and the struck entity is living, the target's velocity gains the projectile's flight direction
 * at unit length.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.callbacks.ProjectileHitEventCallback;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1309;

/**
 * Weighted arrows: the wearer's projectiles knock living targets back along their flight.
 */
public class AbilityWeightedArrows extends ThematicAbility {
    public AbilityWeightedArrows(String abilityId) {
        super(abilityId, AbilityType.PASSIVE);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        ProjectileHitEventCallback.EVENT.register((projectile, entity) -> {
            if (projectile.method_24921() instanceof class_1309 owner && entity instanceof class_1309 target && hasAbility(owner, getId())) {
                // The projectile velocity is normalized, so the push is one unit whatever the shot
                // speed; e.g. velocity (3, 0, 4) adds (0.6, 0, 0.8).
                target.method_18799(target.method_18798().method_1019(projectile.method_18798().method_1029()));
                target.field_6007 = true;
            }
            // The listener returns false in every case, wearer or not, so it only adds knockback.
            return false;
        });
    }
}
