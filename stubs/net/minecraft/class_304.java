// Stand-in for Minecraft's KeyBinding (class_304), not the game's code: a named key that counts presses.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_304 {
    private static final Map<class_3675.class_306, class_304> field_1658 = new HashMap<>();
    private final String field_1660;
    private final class_3675.class_306 field_1654;
    private final String field_1659;
    private boolean field_1653;
    private int field_1661;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.field_1660 = translationKey;
        this.field_1654 = type.method_1447(code);
        this.field_1659 = category;
        field_1658.put(this.field_1654, this);
    }

    // The keyboard calls this on each press of a key: the binding on it counts one press.
    public static void method_1420(class_3675.class_306 key) {
        class_304 binding = field_1658.get(key);
        if (binding != null) {
            ++binding.field_1661;
        }
    }

    public static void method_1416(class_3675.class_306 key, boolean pressed) {
        class_304 binding = field_1658.get(key);
        if (binding != null) {
            binding.method_23481(pressed);
        }
    }


    public boolean method_1434() {
        return this.field_1653;
    }

    public void method_23481(boolean pressed) {
        this.field_1653 = pressed;
    }

    public boolean method_1436() {
        if (this.field_1661 == 0) {
            return false;
        }
        --this.field_1661;
        return true;
    }

    public String method_1423() {
        return this.field_1659;
    }

    public String method_1431() {
        return this.field_1660;
    }

    public class_3675.class_306 method_1429() {
        return this.field_1654;
    }
}
