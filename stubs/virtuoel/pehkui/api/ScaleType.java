// Stand-in for Pehkui's ScaleType, not the library's code: a kind of scale, with each entity's data kept.
package virtuoel.pehkui.api;

import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.class_1297;

public class ScaleType {
    private final float defaultBaseScale;
    private final Map<class_1297, ScaleData> data = new WeakHashMap<>();

    public ScaleType(float defaultBaseScale) {
        this.defaultBaseScale = defaultBaseScale;
    }

    public float getDefaultBaseScale() {
        return defaultBaseScale;
    }

    public ScaleData getScaleData(class_1297 entity) {
        return data.computeIfAbsent(entity, e -> new ScaleData(defaultBaseScale));
    }
}
