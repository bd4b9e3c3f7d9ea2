/*
 * When a wearer standing in water is hurt by a living attacker, each non-hostile mob within range
 * that is also in water is set to target that attacker.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.callbacks.PlayerDamageCallback;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1588;

/**
 * Sea creatures defend the wearer: when hurt in water, the non-hostile mobs in the water within range
 * turn on the attacker.
 */
public class AbilityAquaticArmy extends ThematicAbility {
    public AbilityAquaticArmy(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        PlayerDamageCallback.EVENT.register((armor, armorStack, player, source, amount) -> {
            // The attacker is the damage source's causing entity, so an arrow's shooter counts.
            // The listener ends early for a source with no living causer, a wearer out of water,
            // or a wearer without the ability.
            if (!(source.method_5529() instanceof class_1309 attacker) || !player.method_5799() || !hasAbility(player, getId())) return;
            aoeTargets(player, range(player)).forEach(entity -> {
                // The attacker itself is skipped so it is never told to target itself, and hostile
                // mobs are left alone.
                if (entity instanceof class_1308 mob && !(entity instanceof class_1588) && entity != attacker && entity.method_5799())
                    mob.method_5980(attacker);
            });
        });
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().range(16.0).build();
    }
}
