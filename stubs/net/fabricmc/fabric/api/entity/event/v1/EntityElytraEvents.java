// Stand-in for Fabric API's EntityElytraEvents, not the library's code: listeners asked whether an entity may glide without an elytra.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1309;

public final class EntityElytraEvents {
    /** The entity glides if any listener returns true. */
    public static final Event<Custom> CUSTOM = EventFactory.createArrayBacked(Custom.class, callbacks -> (entity, tickElytra) -> {
        for (Custom callback : callbacks) {
            if (callback.useCustomElytra(entity, tickElytra)) {
                return true;
            }
        }
        return false;
    });

    private EntityElytraEvents() {
    }

    @FunctionalInterface
    public interface Custom {
        boolean useCustomElytra(class_1309 entity, boolean tickElytra);
    }
}
