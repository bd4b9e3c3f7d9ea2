package bond.thematic.api.abilities.passive;

import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1309;

/**
 * Lethal blows: a hit that leaves the target below a fifth of its health finishes it, once per
 * cooldown.
 */
public class AbilityLethal extends ThematicAbility {
    public AbilityLethal(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        HitEntityCallback.EVENT.register((attacker, target, source, amount) -> {
            if (!(target instanceof class_1309 victim) || !hasAbility(attacker, getId()) || getCooldown(attacker) > 0) return false;
            // Example: max health 20, health 10, hit of 7. The 3 left is not above 4, so the
            // victim is finished.
            if (victim.method_6032() - amount > victim.method_6063() / 5) return false;
            // The cooldown is set first, so the finishing damage does not come back through here.
            setCooldown(attacker, cooldown(attacker));
            // The finishing damage equals the current health and reuses the hit's source.
            victim.method_5643(source, victim.method_6032());
            return true;
        });
    }
}
