/*
 * Two separate Fabric events for an ability being switched on and off. They share this listener
 * interface, and each calls every registered listener with the entity and the ability.
 */
package bond.thematic.api.callbacks;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1309;

public interface ThematicAbilityCallback {
    Event<ThematicAbilityCallback> ABILITY_TOGGLE_ON_EVENT = EventFactory.createArrayBacked(ThematicAbilityCallback.class, (listeners) -> (livingEntity, ability) -> {
        for (ThematicAbilityCallback callback : listeners) {
            // No result is returned, so a listener cannot cancel the toggle or stop later
            // listeners.
            callback.interact(livingEntity, ability);
        }
    });

    Event<ThematicAbilityCallback> ABILITY_TOGGLE_OFF_EVENT = EventFactory.createArrayBacked(ThematicAbilityCallback.class, (listeners) -> (livingEntity, ability) -> {
        for (ThematicAbilityCallback callback : listeners) {
            callback.interact(livingEntity, ability);
        }
    });

    void interact(class_1309 livingEntity, ThematicAbility ability);
}
