package bond.thematic.api.abilities.passive;

import bond.thematic.api.callbacks.PlayerDamageCallback;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1309;

/**
 * Thorns: melee attackers of the wearer take the ability's damage back, once per cooldown.
 */
public class AbilityThorns extends ThematicAbility {
    public AbilityThorns(String abilityId) {
        super(abilityId, AbilityType.PASSIVE);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        PlayerDamageCallback.EVENT.register((armor, armorStack, player, source, amount) -> {
            // Only a living attacker is hit back, and only while the wearer holds the ability and
            // is off cooldown.
            if (!(source.method_5526() instanceof class_1309 attacker) || !hasAbility(player, getId()) || getCooldown(player) > 0) return;
            // The cooldown comes first, so two wearers do not bounce the damage back and forth.
            setCooldown(player, cooldown(player));
            // The wearer is the damage source, and the fixed ability damage, 2 by default, is
            // dealt whatever amount was taken.
            attacker.method_5643(player.method_48923().method_48818(player), (float) damage(player));
        });
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().damage(2.0).build();
    }
}
