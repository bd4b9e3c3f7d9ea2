// Stand-in for Cardinal Components' ComponentRegistry, not the library's code: one key per id.
package dev.onyxstudios.cca.api.v3.component;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.class_2960;

public final class ComponentRegistry {
    private static final Map<class_2960, ComponentKey<?>> KEYS = new HashMap<>();

    private ComponentRegistry() {}

    @SuppressWarnings("unchecked")
    public static synchronized <C extends Component> ComponentKey<C> getOrCreate(class_2960 id, Class<C> componentClass) {
        ComponentKey<?> key = KEYS.computeIfAbsent(id, i -> new ComponentKey<>(i, componentClass));
        if (key.getComponentClass() != componentClass) {
            throw new IllegalStateException("Component " + id + " already registered with " + key.getComponentClass());
        }
        return (ComponentKey<C>) key;
    }

    public static synchronized Stream<ComponentKey<?>> stream() {
        return List.copyOf(KEYS.values()).stream();
    }
}
