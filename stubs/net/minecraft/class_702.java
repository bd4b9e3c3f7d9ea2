// Stand-in for Minecraft's ParticleManager (class_702), not the game's code: makes particles through their type's factory and ticks them.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.jetbrains.annotations.Nullable;

public class class_702 {
    private final Map<class_2396<?>, class_707<?>> field_3835 = new HashMap<>();
    private final List<class_703> field_3830 = new ArrayList<>();

    public <T extends class_2394> void method_3043(class_2396<T> type, class_707<T> factory) {
        this.field_3835.put(type, factory);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public class_703 method_3056(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        class_707<class_2394> factory = (class_707<class_2394>) this.field_3835.get(parameters.method_10295());
        class_310 client = class_310.method_1551();
        // Takes the world from the client on each call, whereas the game's manager uses its own
        // world, set when the client joins one.
        class_638 world = client == null ? null : client.field_1687;
        if (factory == null || world == null) {
            return null;
        }
        class_703 particle = factory.method_3090(parameters, world, x, y, z, velocityX, velocityY, velocityZ);
        if (particle != null) {
            this.field_3830.add(particle);
        }
        return particle;
    }

    public void method_3057() {
        this.field_3830.forEach(class_703::method_3070);
        this.field_3830.removeIf(particle -> !particle.method_3086());
    }
}
