// Stand-in for Minecraft's DefaultAttributeContainer (class_5132), not the game's code: an entity type's attributes with their base values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class class_5132 {
    private final Map<class_1320, class_1324> instances;

    public class_5132(Map<class_1320, class_1324> instances) {
        this.instances = Map.copyOf(instances);
    }

    public static class_5133 method_26861() {
        return new class_5133();
    }

    public boolean method_27310(class_1320 attribute) {
        return instances.containsKey(attribute);
    }

    public double method_26864(class_1320 attribute) {
        return method_26865(attribute).method_6201();
    }

    public double method_26862(class_1320 attribute) {
        return method_26865(attribute).method_6194();
    }

    public class_1324 method_26865(class_1320 attribute) {
        class_1324 instance = instances.get(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute.method_26830());
        return instance;
    }

    /** A fresh instance with this container's base value, reporting changes to the callback. */
    public class_1324 method_26863(Consumer<class_1324> updateCallback, class_1320 attribute) {
        // An unknown attribute throws here, where the game returns null; only the base value is
        // copied, not the default's modifiers.
        class_1324 instance = new class_1324(attribute, updateCallback);
        instance.method_6192(method_26864(attribute));
        return instance;
    }

    public static class class_5133 {
        private final Map<class_1320, class_1324> instances = new HashMap<>();

        /**
         * No-op callback; the game's builder gives one that throws on changes after the container
         * is built.
         */
        public class_5133 method_26867(class_1320 attribute) {
            instances.put(attribute, new class_1324(attribute, i -> {}));
            return this;
        }

        public class_5133 method_26868(class_1320 attribute, double baseValue) {
            class_1324 instance = new class_1324(attribute, i -> {});
            instance.method_6192(baseValue);
            instances.put(attribute, instance);
            return this;
        }

        public class_5132 method_26866() {
            return new class_5132(instances);
        }
    }
}
