// Stand-in for Minecraft's Brain (class_4095), not the game's code: memories by type; tasks and sensors are not run.
package net.minecraft;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_4095<E extends class_1309> {
    private final Map<class_4140<?>, Optional<?>> memories = new HashMap<>();

    public class_4095(Collection<? extends class_4140<?>> memoryModules) {
        for (class_4140<?> type : memoryModules) memories.put(type, Optional.empty());
    }

    public boolean method_18896(class_4140<?> type) {
        Optional<?> value = memories.get(type);
        return value != null && value.isPresent();
    }

    /** Null when the brain does not have that memory, as in the game. */
    @SuppressWarnings("unchecked")
    public <U> Optional<U> method_46873(class_4140<U> type) {
        return (Optional<U>) memories.get(type);
    }

    public <U> void method_18878(class_4140<U> type, U value) {
        // An empty collection is stored as is; the game's brain forgets the memory instead.
        if (memories.containsKey(type)) memories.put(type, Optional.ofNullable(value));
    }

    public <U> void method_18875(class_4140<U> type) {
        method_18878(type, null);
    }

    public static class class_5303<E extends class_1309> {
        final Collection<? extends class_4140<?>> memoryModules;

        public class_5303(Collection<? extends class_4140<?>> memoryModules, Collection<?> sensors) {
            this.memoryModules = memoryModules;
        }
    }
}
