// Stand-in for GeckoLib 4's AnimatableIdCache, not the library's code: hands out the next free animatable id of a world.
package software.bernie.geckolib.cache;

import com.google.common.collect.MapMaker;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import net.minecraft.class_3218;

public final class AnimatableIdCache {
    private static final Map<class_3218, AtomicLong> LAST_IDS = new MapMaker().weakKeys().makeMap();

    private AnimatableIdCache() {}

    public static long getFreeId(class_3218 level) {
        // Counters restart each run here; GeckoLib saves them with the world.
        return LAST_IDS.computeIfAbsent(level, l -> new AtomicLong()).incrementAndGet();
    }
}
