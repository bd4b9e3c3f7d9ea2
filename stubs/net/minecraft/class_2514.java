// Stand-in for Minecraft's AbstractNbtNumber (class_2514), not the game's code: an immutable NBT number.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public abstract class class_2514 implements class_2520 {
    private final Number value;

    class_2514(Number value) {
        this.value = value;
    }

    public int method_10701() {
        return value.intValue();
    }

    public byte method_10698() {
        return value.byteValue();
    }

    public long method_10699() {
        return value.longValue();
    }

    public float method_10700() {
        return value.floatValue();
    }

    public double method_10697() {
        return value.doubleValue();
    }

    @Override
    public byte method_10711() {
        // A Short gets type 6 here, so method_10713 writes it as an eight-byte double; the game's
        // NbtShort is type 2 and writes two bytes.
        return (byte) (value instanceof Byte ? 1 : value instanceof Integer ? 3 : value instanceof Long ? 4 : value instanceof Float ? 5 : 6);
    }

    @Override
    public class_2520 method_10707() {
        return this;
    }

    @Override
    public void method_10713(DataOutput out) throws IOException {
        switch (method_10711()) {
            case 1 -> out.writeByte(value.byteValue());
            case 3 -> out.writeInt(value.intValue());
            case 4 -> out.writeLong(value.longValue());
            case 5 -> out.writeFloat(value.floatValue());
            default -> out.writeDouble(value.doubleValue());
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2514 n && value.equals(n.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value + (value instanceof Byte ? "b" : value instanceof Float ? "f" : value instanceof Double ? "d" : value instanceof Long ? "L" : "");
    }
}
