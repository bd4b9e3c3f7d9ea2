// Stand-in for GeckoLib 4's AnimatableInstanceCache, not the library's code: one animation manager per instance id, made on first use.
package software.bernie.geckolib.core.animatable.instance;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;

public class AnimatableInstanceCache {
    protected final GeoAnimatable animatable;
    private final Map<Long, AnimatableManager<?>> managers = new ConcurrentHashMap<>();
    private final boolean singleton;

    public AnimatableInstanceCache(GeoAnimatable animatable) {
        this.animatable = animatable;
        this.singleton = animatable instanceof SingletonGeoAnimatable;
    }

    /** An item keeps a manager per stack id; anything else has just one, whatever the id. */
    @SuppressWarnings("unchecked")
    public <T extends GeoAnimatable> AnimatableManager<T> getManagerForId(long uniqueId) {
        return (AnimatableManager<T>) managers.computeIfAbsent(singleton ? uniqueId : 0L, id -> new AnimatableManager<>(animatable));
    }
}
