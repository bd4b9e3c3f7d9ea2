// Stand-in for Fabric API's ServerLifecycleEvents, not the library's code: the data-pack sync listener (fired on join).
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_3222;

public final class ServerLifecycleEvents {
    public static final Event<SyncDataPackContents> SYNC_DATA_PACK_CONTENTS = EventFactory.createArrayBacked(SyncDataPackContents.class,
            callbacks -> (player, joined) -> {
                for (SyncDataPackContents callback : callbacks) {
                    callback.onSyncDataPackContents(player, joined);
                }
            });

    private ServerLifecycleEvents() {
    }

    @FunctionalInterface
    public interface SyncDataPackContents {
        void onSyncDataPackContents(class_3222 player, boolean joined);
    }
}
