/*
 * Fabric event for projectile hits. Listeners run in order until one returns true, which stops the
 * rest and returns true; otherwise the result is false.
 */
package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1297;
import net.minecraft.class_1676;

public interface ProjectileHitEventCallback {
    Event<ProjectileHitEventCallback> EVENT = EventFactory.createArrayBacked(ProjectileHitEventCallback.class,
            (listeners) -> (projectile, entity) -> {
                for (ProjectileHitEventCallback callback : listeners) {
                    if (callback.interact(projectile, entity)) {
                        return true;
                    }
                }
                return false;
            });
    boolean interact(class_1676 projectile, class_1297 entity);
}
