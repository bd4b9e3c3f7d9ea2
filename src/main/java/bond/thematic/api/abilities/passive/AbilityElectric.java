/*
 * When the holder takes damage whose direct source is a living entity, that entity is shocked at
 * amplifier 0 for the holder's ability duration.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.callbacks.PlayerDamageCallback;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1309;

/**
 * A charged body: whoever hits the wearer in melee is shocked for the ability's duration.
 */
public class AbilityElectric extends ThematicAbility {
    public AbilityElectric(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        PlayerDamageCallback.EVENT.register((armor, armorStack, player, source, amount) -> {
            // Arrows and other projectiles are themselves the direct source, so ranged hits never
            // shock the shooter.
            if (source.method_5526() instanceof class_1309 attacker && hasAbility(player, getId()))
                attacker.method_6092(new class_1293(ThematicStatusEffects.SHOCK, duration(player), 0));
        });
    }
}
