package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;

/**
 * Called when an attacker hits an entity; the first listener to return true claims the hit, which
 * cancels the damage and stops the rest.
 */
public interface HitEntityCallback {
    Event<HitEntityCallback> EVENT = EventFactory.createArrayBacked(HitEntityCallback.class,
            (listeners) -> (attacker, target, source, amount) -> {
                for (HitEntityCallback callback : listeners) {
                    // A claimed hit is never seen by later listeners.
                    if (callback.interact(attacker, target, source, amount)) {
                        return true;
                    }
                }
                return false;
            });
    /**
     * The target may be any entity, not only a living one; the attacker is always living.
     */
    boolean interact(class_1309 attacker, class_1297 target, class_1282 source, float amount);
}
