/*
 * Registers a server damage listener that, for a wearer hit by damage of the same type as the
 * lightning source built from the victim's damage sources, grants two effects at the ability's
 * duration and amplifier and returns true to cancel the hit.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.callbacks.EntityDamageCallback;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1293;
import net.minecraft.class_1294;

/**
 * Lightning charges the wearer instead of hurting them: strength and speed (amplifier) for the
 * ability's duration.
 */
public class AbilitySupercharged extends ThematicAbility {
    public AbilitySupercharged(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        EntityDamageCallback.EVENT.register((victim, source, amount) -> {
            // Damage types are compared, not sources, so any source of that type counts;
            // non-wearers get false and the damage goes through.
            if (!source.method_48793().equals(victim.method_48923().method_48809().method_48793()) || !hasAbility(victim, getId())) return false;
            victim.method_6092(new class_1293(class_1294.field_5910, duration(victim), amplifier(victim)));
            victim.method_6092(new class_1293(class_1294.field_5904, duration(victim), amplifier(victim)));
            return true;
        });
    }

    @Override
    public DefaultOptions getDefaultData() {
        // Both effects share these defaults, amplifier 1 and duration 15.
        return new DefaultOptions.Builder().amplifier(1).duration(15).build();
    }
}
