/*
 * When the holder hits a living target directly with an empty main hand, the target bleeds for the
 * ability's duration, at amplifier 1.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1309;

/**
 * Bare-fisted hits make the target bleed for the ability's duration.
 */
public class AbilityBloodyKnuckles extends ThematicAbility {
    public AbilityBloodyKnuckles(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        HitEntityCallback.EVENT.register((attacker, target, source, amount) -> {
            // The direct source must be the attacker itself. Projectiles, whose direct source is
            // the projectile, never trigger it, and neither does any hit with an item in the main
            // hand.
            if (target instanceof class_1309 victim && source.method_5526() == attacker && hasAbility(attacker, getId())
                    && attacker.method_6118(class_1304.field_6173).method_7960())
                victim.method_6092(new class_1293(ThematicStatusEffects.BLEED, duration(attacker), 1));
            // The listener returns false every time.
            return false;
        });
    }
}
