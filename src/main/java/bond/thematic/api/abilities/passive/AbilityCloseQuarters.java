/*
 * Each direct melee hit by the holder on a living target no more than two blocks away slows the
 * target, using the ability's duration and amplifier.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;

/**
 * Close-quarters fighting: melee hits on a target within two blocks slow it (amplifier) for the
 * ability's duration.
 */
public class AbilityCloseQuarters extends ThematicAbility {
    public AbilityCloseQuarters(String abilityId) {
        super(abilityId, AbilityType.PASSIVE);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        HitEntityCallback.EVENT.register((attacker, target, source, amount) -> {
            // The direct source must be the attacker, which rules out projectiles. distanceTo
            // measures between the two entities' positions, so a hit at 2.0 counts and one at 2.1
            // does not.
            if (target instanceof class_1309 victim && source.method_5526() == attacker && hasAbility(attacker, getId())
                    && attacker.method_5739(victim) <= 2)
                victim.method_6092(new class_1293(class_1294.field_5909, duration(attacker), amplifier(attacker)));
            return false;
        });
    }

    @Override
    public DefaultOptions getDefaultData() {
        // Only the amplifier is set here, so slowness is one level above the base and the duration
        // is left to the builder's default.
        return new DefaultOptions.Builder().amplifier(1).build();
    }
}
