// Stand-in for GeckoLib 4's GeckoLibNetwork, not the library's code: the animatables whose animations sync, by id.
package software.bernie.geckolib.network;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public final class GeckoLibNetwork {
    private static final Map<String, GeoAnimatable> SYNCED_ANIMATABLES = new ConcurrentHashMap<>();

    private GeckoLibNetwork() {}

    /** Keyed by class name, as the game does; registering the same class twice keeps the first. */
    public static void registerSyncedAnimatable(GeoAnimatable animatable) {
        SYNCED_ANIMATABLES.putIfAbsent(animatable.getClass().getName(), animatable);
    }

    public static GeoAnimatable getSyncedAnimatable(String className) {
        return SYNCED_ANIMATABLES.get(className);
    }
}
