/*
 * When a projectile owned by a living holder hits a living entity that the holder may hit, the
 * target also takes the ability's damage. That damage comes from a damage source made from the
 * owner.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.callbacks.ProjectileHitEventCallback;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1309;

/**
 * Deadshot: the wearer's projectiles deal the ability's damage on top when they hit a living target.
 */
public class AbilityDeadshot extends ThematicAbility {
    public AbilityDeadshot(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        ProjectileHitEventCallback.EVENT.register((projectile, entity) -> {
            // Projectiles without a living owner, non-living targets and targets canHit refuses
            // are passed over; the listener returns false in every case.
            if (projectile.method_24921() instanceof class_1309 owner && entity instanceof class_1309 target && hasAbility(owner, getId()) && canHit(owner, target))
                target.method_5643(owner.method_48923().method_48812(owner), (float) damage(owner));
            return false;
        });
    }
}
