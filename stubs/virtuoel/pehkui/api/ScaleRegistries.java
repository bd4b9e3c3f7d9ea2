// Stand-in for Pehkui's ScaleRegistries, not the library's code: scale types by id.
package virtuoel.pehkui.api;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import net.minecraft.class_2960;

public final class ScaleRegistries {
    public static final BiMap<class_2960, ScaleType> SCALE_TYPES = HashBiMap.create();

    static {
        // Only base here; Pehkui registers many.
        SCALE_TYPES.put(class_2960.method_43902("pehkui", "base"), ScaleTypes.BASE);
    }

    private ScaleRegistries() {
    }
}
