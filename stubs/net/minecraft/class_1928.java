// Stand-in for Minecraft's GameRules (class_1928), not the game's code: rule values by key, created from the registered type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class class_1928 {
    private static final Map<class_4313<?>, class_4314<?>> TYPES = new HashMap<>();
    private final Map<class_4313<?>, class_4315<?>> rules = new HashMap<>();

    public static <T extends class_4315<T>> class_4313<T> method_8359(String name, class_5198 category, class_4314<T> type) {
        class_4313<T> key = new class_4313<>(name, category);
        TYPES.put(key, type);
        return key;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_4315<T>> T method_20746(class_4313<T> key) {
        return (T) rules.computeIfAbsent(key, k -> TYPES.get(k).method_20773());
    }

    public static final class class_4313<T extends class_4315<T>> {
        private final String name;

        public class_4313(String name, class_5198 category) {
            this.name = name;
        }

        public String method_20771() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static class class_4314<T extends class_4315<T>> {
        private final Function<class_4314<T>, T> factory;

        public class_4314(Function<class_4314<T>, T> factory) {
            this.factory = factory;
        }

        public T method_20773() {
            return factory.apply(this);
        }
    }

    public abstract static class class_4315<T extends class_4315<T>> {
        protected final class_4314<T> field_19417;

        public class_4315(class_4314<T> type) {
            this.field_19417 = type;
        }
    }

    public enum class_5198 { field_24094, field_24095, field_24096, field_24097, field_24098, field_24099, field_24100 }
}
