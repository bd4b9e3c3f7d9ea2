// Stand-in for Minecraft's StatusEffect (class_1291), not the game's code: category, colour, attribute modifiers and the per-tick hooks.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_1291 {
    private final class_4081 category;
    private final int color;
    private final Map<class_1320, class_1322> attributeModifiers = new LinkedHashMap<>();

    protected class_1291(class_4081 category, int color) {
        this.category = category;
        this.color = color;
    }

    public boolean method_5552(int duration, int amplifier) {
        return false;
    }

    public void method_5572(class_1309 entity, int amplifier) {
    }

    public boolean method_5561() {
        return false;
    }

    public class_1291 method_5566(class_1320 attribute, String uuid, double amount, class_1322.class_1323 operation) {
        attributeModifiers.put(attribute, new class_1322(UUID.fromString(uuid), "effect", amount, operation));
        return this;
    }

    public Map<class_1320, class_1322> method_5565() {
        return attributeModifiers;
    }

    /** Puts this effect's modifiers on the entity's attributes, scaled by amplifier + 1. */
    public void method_5555(class_1309 entity, class_5131 attributes, int amplifier) {
        attributeModifiers.forEach((attribute, m) -> {
            class_1324 instance = attributes.method_26842(attribute);
            if (instance != null) {
                instance.method_6202(m);
                // This stub names the new modifier from the old modifier's name, which gives
                // "effect 0" at amplifier 0. The game uses the effect's translation key instead.
                instance.method_26837(new class_1322(m.method_6189(), m.method_6185() + " " + amplifier, m.method_6186() * (amplifier + 1), m.method_6182()));
            }
        });
    }

    public void method_5562(class_1309 entity, class_5131 attributes, int amplifier) {
        attributeModifiers.forEach((attribute, m) -> {
            class_1324 instance = attributes.method_26842(attribute);
            if (instance != null) instance.method_6202(m);
        });
    }

    public class_4081 method_18792() {
        return category;
    }

    public boolean method_5573() {
        return category == class_4081.field_18271;
    }

    public int method_5556() {
        return color;
    }

    public String method_5567() {
        class_2960 id = class_7923.field_41174.method_10221(this);
        // The game gives "effect.unregistered_sadface" for an unregistered effect.
        return id == null ? "effect.unregistered" : "effect." + id.method_12836() + "." + id.method_12832();
    }
}
