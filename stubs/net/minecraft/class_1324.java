// Stand-in for Minecraft's EntityAttributeInstance (class_1324), not the game's code: base value plus modifiers (add, multiply base, multiply total).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

public class class_1324 {
    private final class_1320 type;
    private final Consumer<class_1324> updateCallback;
    private final Map<UUID, class_1322> modifiers = new LinkedHashMap<>();
    private final Set<class_1322> persistent = new LinkedHashSet<>();
    private double baseValue;

    public class_1324(class_1320 type, Consumer<class_1324> updateCallback) {
        this.type = type;
        this.updateCallback = updateCallback;
        this.baseValue = type.method_6169();
    }

    public class_1320 method_6198() {
        return type;
    }

    public double method_6201() {
        return baseValue;
    }

    public void method_6192(double baseValue) {
        this.baseValue = baseValue;
        // The callback runs even when the value is unchanged. The game skips it then.
        updateCallback.accept(this);
    }

    public Set<class_1322> method_6195() {
        return new LinkedHashSet<>(modifiers.values());
    }

    public class_1322 method_6199(UUID id) {
        return modifiers.get(id);
    }

    public boolean method_6196(class_1322 modifier) {
        return modifiers.containsKey(modifier.method_6189());
    }

    public void method_26835(class_1322 modifier) {
        if (modifiers.putIfAbsent(modifier.method_6189(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        updateCallback.accept(this);
    }

    public void method_26837(class_1322 modifier) {
        method_26835(modifier);
        persistent.add(modifier);
    }

    public void method_6202(class_1322 modifier) {
        method_6200(modifier.method_6189());
    }

    public void method_6200(UUID id) {
        class_1322 removed = modifiers.remove(id);
        if (removed != null) {
            persistent.remove(removed);
            updateCallback.accept(this);
        }
    }

    public void method_6203() {
        modifiers.clear();
        persistent.clear();
        updateCallback.accept(this);
    }

    public double method_6194() {
        double value = baseValue;
        for (class_1322 m : modifiers.values()) if (m.method_6182() == class_1322.class_1323.field_6328) value += m.method_6186();
        double total = value;
        for (class_1322 m : modifiers.values()) if (m.method_6182() == class_1322.class_1323.field_6330) total += value * m.method_6186();
        for (class_1322 m : modifiers.values()) if (m.method_6182() == class_1322.class_1323.field_6331) total *= 1.0 + m.method_6186();
        return type.method_6165(total);
    }
}
