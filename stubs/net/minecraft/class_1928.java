// Stand-in for Minecraft's GameRules (class_1928), not the game's code: rule values by key, created from the registered type; keepInventory is the one vanilla rule here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.server.MinecraftServer;

/**
 * Each rule's value is built on first read from its key's registered factory, where the game
 * builds every rule when GameRules is created. A key keeps only its name and drops the category. A
 * rule type holds no change callback, so the change hook does nothing here, where the game runs
 * the type's callback.
 */
public class class_1928 {
    private static final Map<class_4313<?>, class_4314<?>> TYPES = new HashMap<>();
    private final Map<class_4313<?>, class_4315<?>> rules = new HashMap<>();
    public static final class_4313<class_4310> field_19389 = method_8359("keepInventory", class_5198.field_24094, class_4310.method_20759(false));

    public static <T extends class_4315<T>> class_4313<T> method_8359(String name, class_5198 category, class_4314<T> type) {
        class_4313<T> key = new class_4313<>(name, category);
        TYPES.put(key, type);
        return key;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_4315<T>> T method_20746(class_4313<T> key) {
        return (T) rules.computeIfAbsent(key, k -> TYPES.get(k).method_20773());
    }

    public boolean method_8355(class_4313<class_4310> key) {
        return method_20746(key).method_20753();
    }

    /** Shows the visitor every registered rule, as /gamerule is built. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void method_20744(class_4311 visitor) {
        TYPES.forEach((key, type) -> visitor.method_20762((class_4313) key, (class_4314) type));
    }

    public interface class_4311 {
        <T extends class_4315<T>> void method_20762(class_4313<T> key, class_4314<T> type);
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

        /** Takes the value as /gamerule gives it; a value that does not parse throws. */
        protected abstract void method_20777(String value);

        public abstract String method_20779();

        /** After /gamerule sets a value: the rule's change callback, if it has one. */
        public void method_20778(MinecraftServer server) {
        }
    }

    public static class class_4310 extends class_4315<class_4310> {
        private boolean value;

        public class_4310(class_4314<class_4310> type, boolean value) {
            super(type);
            this.value = value;
        }

        public static class_4314<class_4310> method_20759(boolean value) {
            return new class_4314<>(type -> new class_4310(type, value));
        }

        public boolean method_20753() {
            return value;
        }

        @Override
        protected void method_20777(String value) {
            this.value = Boolean.parseBoolean(value);
        }

        @Override
        public String method_20779() {
            return Boolean.toString(value);
        }
    }

    public enum class_5198 { field_24094, field_24095, field_24096, field_24097, field_24098, field_24099, field_24100 }
}
