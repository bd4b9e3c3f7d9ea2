package bond.thematic.api.abilities.passive;

import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

/**
 * Cross slash: a melee hit also cuts every other hittable entity within range, once per cooldown.
 */
public class XSwing extends ThematicAbility {
    public XSwing(String abilityId) {
        super(abilityId, AbilityType.PASSIVE);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        HitEntityCallback.EVENT.register((attacker, target, source, amount) -> {
            // Only hits whose source names the attacker itself count, and only while the ability
            // is held and off cooldown.
            if (source.method_5526() != attacker || !hasAbility(attacker, getId()) || getCooldown(attacker) > 0) return false;
            // The cooldown is set first, so the extra hits do not swing again.
            setCooldown(attacker, cooldown(attacker));
            // The struck target is left out, as it already takes the hit; the others take the
            // ability damage through the same source.
            aoeTargets(attacker, range(attacker)).stream().filter(entity -> entity != target)
                    .forEach(entity -> entity.method_5643(source, (float) damage(attacker)));
            // Always false, so the original hit is left as it is.
            return false;
        });
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().cooldown(40).range(2.5).damage(4.0).build();
    }
}
