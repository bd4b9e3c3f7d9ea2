/*
 * Cancels damage to the wearer while the toggle is on, as a damage listener registered for server
 * events.
 */
package bond.thematic.api.abilities.press.utility.toggle;

import bond.thematic.api.callbacks.EntityEvents;
import bond.thematic.api.event.EventBus;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

/**
 * While toggled on, attacks pass through the player: damage that has an attacker is cancelled.
 */
public class AbilityIntangibility extends ThematicAbility implements EntityEvents.DamageCallback {
    public AbilityIntangibility(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void serverEvents() {
        EventBus.registerDamageListener(this);
    }

    @Override
    public boolean onDamage(class_1309 entity, class_1282 source, float amount) {
        // True cancels the hit only when the source names an attacker and the toggle is active;
        // damage with no attacker still lands even while active.
        return source.method_5529() != null && isActive(entity, getId());
    }
}
