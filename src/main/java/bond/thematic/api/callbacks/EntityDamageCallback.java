package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1282;
import net.minecraft.class_1309;

/**
 * Asked before a living entity takes damage; the first listener to return true cancels the damage.
 */
public interface EntityDamageCallback {
    Event<EntityDamageCallback> EVENT = EventFactory.createArrayBacked(EntityDamageCallback.class,
            (listeners) -> (victim, source, amount) -> {
                for (EntityDamageCallback callback : listeners) {
                    // Stops at the first true, so later listeners are not asked once one cancels.
                    if (callback.interact(victim, source, amount)) {
                        return true;
                    }
                }
                // No listeners, or all return false: the damage goes ahead.
                return false;
            });
    boolean interact(class_1309 victim, class_1282 source, float amount);
}
