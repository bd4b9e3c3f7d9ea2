// Stand-in for Minecraft's AttributeContainer (class_5131), not the game's code: an entity's attribute instances, made on first use from its defaults.
package net.minecraft;

import com.google.common.collect.Multimap;
import java.util.HashMap;
import java.util.Map;

public class class_5131 {
    private final Map<class_1320, class_1324> custom = new HashMap<>();
    private final class_5132 fallback;

    public class_5131(class_5132 fallback) {
        this.fallback = fallback;
    }

    public class_1324 method_26842(class_1320 attribute) {
        // The new instance gets a no-op callback, where the game's container records changes for
        // syncing to clients.
        return custom.computeIfAbsent(attribute, a -> fallback.method_27310(a) ? fallback.method_26863(i -> {}, a) : null);
    }

    public void method_26847(Multimap<class_1320, class_1322> modifiers) {
        modifiers.forEach((attribute, modifier) -> {
            class_1324 instance = method_26842(attribute);
            if (instance != null) instance.method_6202(modifier);
        });
    }

    public void method_26854(Multimap<class_1320, class_1322> modifiers) {
        modifiers.forEach((attribute, modifier) -> {
            class_1324 instance = method_26842(attribute);
            if (instance != null) {
                instance.method_6200(modifier.method_6189());
                instance.method_26835(modifier);
            }
        });
    }

    public boolean method_27306(class_1320 attribute) {
        return custom.get(attribute) != null || fallback.method_27310(attribute);
    }

    public double method_26852(class_1320 attribute) {
        class_1324 instance = custom.get(attribute);
        return instance != null ? instance.method_6194() : fallback.method_26862(attribute);
    }

    public double method_26856(class_1320 attribute) {
        class_1324 instance = custom.get(attribute);
        return instance != null ? instance.method_6201() : fallback.method_26864(attribute);
    }
}
