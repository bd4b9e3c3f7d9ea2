// Stand-in for GeckoLib 4's GeoItem, not the library's code: an animated item whose stacks carry an instance id.
package software.bernie.geckolib.animatable;

import com.google.common.base.Suppliers;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import software.bernie.geckolib.cache.AnimatableIdCache;

public interface GeoItem extends SingletonGeoAnimatable {
    String ID_NBT_KEY = "GeckoLibID";

    /** Calls createRenderer once, on first get, so renderers are only built where they are asked for. */
    static Supplier<Object> makeRenderer(GeoItem item) {
        return Suppliers.memoize(() -> {
            AtomicReference<Object> renderProvider = new AtomicReference<>();
            item.createRenderer(renderProvider::set);
            return renderProvider.get();
        });
    }

    /** Long.MAX_VALUE when the stack has no id. */
    static long getId(class_1799 stack) {
        class_2487 tag = stack.method_7969();
        return tag == null || !tag.method_10545(ID_NBT_KEY) ? Long.MAX_VALUE : tag.method_10537(ID_NBT_KEY);
    }

    static long getOrAssignId(class_1799 stack, class_3218 level) {
        class_2487 tag = stack.method_7948();
        if (tag.method_10545(ID_NBT_KEY)) return tag.method_10537(ID_NBT_KEY);
        long id = AnimatableIdCache.getFreeId(level);
        tag.method_10544(ID_NBT_KEY, id);
        return id;
    }

    default boolean isPerspectiveAware() {
        return false;
    }
}
