// Stand-in for Minecraft's Registry (class_2378), not the game's code: values registered under their ids, looked up both ways.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> implements Iterable<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        registry.put(id, value);
        return value;
    }

    private void put(class_2960 id, T value) {
        // Only the id is checked for a duplicate. Minecraft's registries also reject a value
        // registered twice.
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Adding duplicate key '" + id + "' to registry");
        }
        byId.put(id, value);
        ids.put(value, id);
    }

    /** The id of a registered value, or null. */
    public class_2960 method_10221(T value) {
        return ids.get(value);
    }

    /** The value under the id, or null. */
    public T method_10223(class_2960 id) {
        return byId.get(id);
    }

    public boolean method_10250(class_2960 id) {
        return byId.containsKey(id);
    }

    @Override
    public Iterator<T> iterator() {
        return byId.values().iterator();
    }
}
