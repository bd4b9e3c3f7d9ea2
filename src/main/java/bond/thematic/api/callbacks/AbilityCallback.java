package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1656;
import net.minecraft.class_1657;

/**
 * Lets listeners adjust a player's abilities (flight); each listener gets what the one before it
 * returned, and the last result is the one kept.
 */
public interface AbilityCallback {
    /**
     * With no listeners the abilities passed in come back unchanged. Each listener must return a
     * value, since the next one receives it.
     */
    Event<AbilityCallback> ABILITY_CALLBACK_EVENT = EventFactory.createArrayBacked(AbilityCallback.class,
            (listeners) -> (player, abilities) -> {
                for (AbilityCallback callback : listeners) {
                    abilities = callback.interact(player, abilities);
                }
                return abilities;
            });
    class_1656 interact(class_1657 player, class_1656 abilities);
}
