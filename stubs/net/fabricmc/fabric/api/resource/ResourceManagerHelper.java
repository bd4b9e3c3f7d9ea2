// Stand-in for Fabric API's ResourceManagerHelper, not the library's code: keeps the reload listeners per resource type.
package net.fabricmc.fabric.api.resource;

import net.minecraft.class_3264;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ResourceManagerHelper {
    private static final Map<class_3264, ResourceManagerHelper> HELPERS = new HashMap<>();

    /** The listeners in registration order, for the stand-in game to run on each (re)load. */
    public final List<IdentifiableResourceReloadListener> listeners = new ArrayList<>();

    private ResourceManagerHelper() {
    }

    public static ResourceManagerHelper get(class_3264 type) {
        return HELPERS.computeIfAbsent(type, t -> new ResourceManagerHelper());
    }

    /** A second listener with an id already registered is ignored. */
    public void registerReloadListener(IdentifiableResourceReloadListener listener) {
        if (listeners.stream().noneMatch(l -> l.getFabricId().equals(listener.getFabricId()))) {
            listeners.add(listener);
        }
    }
}
