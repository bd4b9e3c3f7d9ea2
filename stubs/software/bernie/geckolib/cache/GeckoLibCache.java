// Stand-in for GeckoLib 4's GeckoLibCache, not the library's code: the baked models and animations by resource id (none load here).
package software.bernie.geckolib.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.class_2960;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.loading.object.BakedAnimations;

public final class GeckoLibCache {
    private static final Map<class_2960, BakedAnimations> ANIMATIONS = new ConcurrentHashMap<>();
    private static final Map<class_2960, BakedGeoModel> MODELS = new ConcurrentHashMap<>();

    private GeckoLibCache() {}

    public static Map<class_2960, BakedAnimations> getBakedAnimations() {
        return ANIMATIONS;
    }

    public static Map<class_2960, BakedGeoModel> getBakedModels() {
        return MODELS;
    }
}
