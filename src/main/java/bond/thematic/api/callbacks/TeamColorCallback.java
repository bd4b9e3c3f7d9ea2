/*
 * Fabric event asking for an entity's team colour.
 */
package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1297;

public interface TeamColorCallback {
    Event<TeamColorCallback> EVENT = EventFactory.createArrayBacked(TeamColorCallback.class,
            (listeners) -> (livingEntity) -> {
                Integer color = null;
                for (TeamColorCallback callback : listeners) {
                    // Every listener runs and each result overwrites the last, so the final
                    // listener wins even with null; with no listeners the result is null.
                    color = callback.interact(livingEntity);
                }
                return color;
            });
    Integer interact(class_1297 livingEntity);
}
