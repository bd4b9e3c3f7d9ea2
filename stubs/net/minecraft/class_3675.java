// Stand-in for Minecraft's InputUtil (class_3675), not the game's code: key types and key codes.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3675 {
    public enum class_307 {
        field_1668,
        field_1671,
        field_1672;

        private final Map<Integer, class_306> field_1674 = new HashMap<>();

        public class_306 method_1447(int code) {
            return this.field_1674.computeIfAbsent(code, c -> new class_306(this, c));
        }
    }

    public static final class class_306 {
        private final class_307 field_1666;
        private final int field_1665;

        /**
         * Keeps type and code only; the game's key also holds a translation key.
         */
        class_306(class_307 type, int code) {
            this.field_1666 = type;
            this.field_1665 = code;
        }

        public class_307 method_1442() {
            return this.field_1666;
        }

        public int method_1444() {
            return this.field_1665;
        }
    }
}
