// Stand-in for Minecraft's EntityAttributeModifier (class_1322), not the game's code: id, name, amount and operation.
package net.minecraft;

import java.util.UUID;

public class class_1322 {
    private final UUID id;
    private final String name;
    private final double value;
    private final class_1323 operation;

    public class_1322(UUID id, String name, double value, class_1323 operation) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.operation = operation;
    }

    public class_1322(String name, double value, class_1323 operation) {
        this(UUID.randomUUID(), name, value, operation);
    }

    public UUID method_6189() {
        return id;
    }

    public String method_6185() {
        return name;
    }

    public double method_6186() {
        return value;
    }

    public class_1323 method_6182() {
        return operation;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_1322 m && m.id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    public enum class_1323 {
        field_6328, field_6330, field_6331;

        public int method_6191() {
            return ordinal();
        }

        public static class_1323 method_6190(int id) {
            // An id outside 0 to 2 throws an index exception here. The game throws
            // IllegalArgumentException instead.
            return values()[id];
        }
    }
}
