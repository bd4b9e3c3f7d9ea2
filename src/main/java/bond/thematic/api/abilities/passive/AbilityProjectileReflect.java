/*
 * When the holder is about to take damage from a projectile while the cooldown is at zero, the
 * projectile's velocity is reversed and its owner becomes the holder. The listener then returns
 * true, and the cooldown blocks further reflections for its length.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.callbacks.EntityDamageCallback;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1676;

/**
 * Arrow reflection: a projectile that would hurt the wearer is turned back on its path instead,
 * once per cooldown.
 */
public class AbilityProjectileReflect extends ThematicAbility {
    public AbilityProjectileReflect(String abilityId) {
        super(abilityId, AbilityType.PASSIVE);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        EntityDamageCallback.EVENT.register((victim, source, amount) -> {
            if (!(source.method_5526() instanceof class_1676 projectile) || !hasAbility(victim, getId()) || getCooldown(victim) > 0) return false;
            // Multiplying by -1 sends the projectile back along its path: a velocity of (0, 0, -2)
            // becomes (0, 0, 2).
            projectile.method_18799(projectile.method_18798().method_1021(-1));
            // With the holder as owner, the returning projectile counts as the holder's.
            projectile.method_7432(victim);
            setCooldown(victim, cooldown(victim));
            return true;
        });
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().cooldown(20).build();
    }
}
