// Stand-in for Minecraft's TagKey (class_6862), not the game's code: names a tag of a registry and holds its members once they are loaded.
package net.minecraft;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class class_6862<T> {
    /** One instance per registry and id, as the game interns them, so members added through one are seen by all. */
    private static final Map<class_6862<?>, class_6862<?>> INTERNED = new ConcurrentHashMap<>();
    private final class_5321<? extends class_2378<T>> registry;
    private final class_2960 id;
    /**
     * Membership is by identity, not equals; the game's TagKey holds no members at all.
     */
    private final Set<T> members = Collections.newSetFromMap(new IdentityHashMap<>());

    private class_6862(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        this.registry = registry;
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        class_6862<T> key = new class_6862<>(registry, id);
        return (class_6862<T>) INTERNED.computeIfAbsent(key, k -> k);
    }

    public class_2960 comp_327() {
        return id;
    }

    /** Makes the value a member, as loading the tag's data file does. */
    public void add(T value) {
        members.add(value);
    }

    public boolean contains(T value) {
        return members.contains(value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_6862<?> k && registry.equals(k.registry) && id.equals(k.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(registry, id);
    }

    @Override
    public String toString() {
        return "TagKey[" + registry.method_29177() + " / " + id + "]";
    }
}
