package bond.thematic.api.abilities.passive.weakness;

import bond.thematic.api.callbacks.EntityDamageCallback;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1293;
import net.minecraft.class_1294;

/**
 * Magic weakness: magic damage also weakens and slows the wearer for the ability's duration.
 */
public class WeaknessMagic extends ThematicAbility {
    public WeaknessMagic(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        // The listener sees every damage event, then filters by damage type and by whether the
        // victim has this ability.
        EntityDamageCallback.EVENT.register((victim, source, amount) -> {
            // The comparison is by damage type, so only the plain magic type matches. The victim
            // need not be a player.
            if (source.method_48793().equals(victim.method_48923().method_48831().method_48793()) && hasAbility(victim, getId())) {
                // The duration comes from the victim's own ability options.
                victim.method_6092(new class_1293(class_1294.field_5911, duration(victim), 1));
                victim.method_6092(new class_1293(class_1294.field_5909, duration(victim), 1));
            }
            // Only watches the damage; it goes ahead.
            return false;
        });
    }
}
