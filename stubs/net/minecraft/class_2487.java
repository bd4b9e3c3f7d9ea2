// Stand-in for Minecraft's NbtCompound (class_2487), not the game's code: named NBT values, read and written as binary NBT.
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

public class class_2487 implements class_2520 {
    /**
     * Insertion order is kept here, so method_10541, method_10713 and toString give keys in the
     * order they were put; Minecraft's NbtCompound holds a HashMap, whose order follows the
     * hashes.
     */
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    /** Reads the payload of an element of the given type, as written by its method_10713. */
    static class_2520 read(byte type, DataInput in) throws IOException {
        switch (type) {
            case 1: return class_2481.method_23233(in.readByte());
            case 3: return class_2497.method_23247(in.readInt());
            case 4: return class_2503.method_23251(in.readLong());
            case 5: return class_2494.method_23244(in.readFloat());
            case 6: return class_2489.method_23241(in.readDouble());
            case 8: return class_2519.method_23256(in.readUTF());
            case 9:
                byte elementType = in.readByte();
                class_2499 list = new class_2499();
                for (int n = in.readInt(); n > 0; n--) {
                    list.add(read(elementType, in));
                }
                return list;
            case 10:
                class_2487 compound = new class_2487();
                for (byte t; (t = in.readByte()) != 0; ) {
                    compound.entries.put(in.readUTF(), read(t, in));
                }
                return compound;
            case 11:
                int[] ints = new int[in.readInt()];
                for (int i = 0; i < ints.length; i++) {
                    ints[i] = in.readInt();
                }
                return new class_2495(ints);
            // Types 2, 7 and 12 (short, byte array and long array) reach this default and throw
            // here, though Minecraft's NBT reader accepts them.
            default: throw new IOException("Unknown NBT type " + type);
        }
    }

    public Set<String> method_10541() {
        return entries.keySet();
    }

    public class_2520 method_10566(String key, class_2520 element) {
        return entries.put(key, element);
    }

    public class_2520 method_10580(String key) {
        return entries.get(key);
    }

    public void method_10551(String key) {
        entries.remove(key);
    }

    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    public boolean method_33133() {
        return entries.isEmpty();
    }

    public byte method_10540(String key) {
        class_2520 element = entries.get(key);
        return element == null ? 0 : element.method_10711();
    }

    /** Type 99 matches any number. */
    public boolean method_10573(String key, int type) {
        byte t = method_10540(key);
        return t == type || type == 99 && t >= 1 && t <= 6;
    }

    public void method_10569(String key, int value) {
        entries.put(key, class_2497.method_23247(value));
    }

    public void method_10548(String key, float value) {
        entries.put(key, class_2494.method_23244(value));
    }

    public void method_10556(String key, boolean value) {
        entries.put(key, class_2481.method_23234(value));
    }

    public void method_10582(String key, String value) {
        entries.put(key, class_2519.method_23256(value));
    }

    public void method_10544(String key, long value) {
        entries.put(key, class_2503.method_23251(value));
    }

    public void method_10549(String key, double value) {
        entries.put(key, class_2489.method_23241(value));
    }

    public void method_25927(String key, UUID uuid) {
        long most = uuid.getMostSignificantBits(), least = uuid.getLeastSignificantBits();
        entries.put(key, new class_2495(new int[]{(int) (most >> 32), (int) most, (int) (least >> 32), (int) least}));
    }

    public int method_10550(String key) {
        return entries.get(key) instanceof class_2514 n ? n.method_10701() : 0;
    }

    public long method_10537(String key) {
        return entries.get(key) instanceof class_2514 n ? n.method_10699() : 0;
    }

    public double method_10574(String key) {
        return entries.get(key) instanceof class_2514 n ? n.method_10697() : 0;
    }

    public float method_10583(String key) {
        return entries.get(key) instanceof class_2514 n ? n.method_10700() : 0;
    }

    public boolean method_10577(String key) {
        return entries.get(key) instanceof class_2514 n && n.method_10698() != 0;
    }

    public String method_10558(String key) {
        return entries.get(key) instanceof class_2519 s ? s.method_10714() : "";
    }

    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    /** The list under the key when its elements are of the given type (or it is empty), else a new empty list. */
    public class_2499 method_10554(String key, int type) {
        return entries.get(key) instanceof class_2499 l && (l.isEmpty() || l.type == type) ? l : new class_2499();
    }

    public boolean method_25928(String key) {
        return entries.get(key) instanceof class_2495 a && a.method_10588().length == 4;
    }

    public UUID method_25926(String key) {
        if (!method_25928(key)) {
            throw new IllegalArgumentException("No UUID under " + key);
        }
        int[] a = ((class_2495) entries.get(key)).method_10588();
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        entries.forEach((key, element) -> copy.entries.put(key, element.method_10707()));
        return copy;
    }

    @Override
    public class_2520 method_10707() {
        return method_10553();
    }

    @Override
    public byte method_10711() {
        return 10;
    }

    @Override
    public void method_10713(DataOutput out) throws IOException {
        for (Map.Entry<String, class_2520> entry : entries.entrySet()) {
            out.writeByte(entry.getValue().method_10711());
            out.writeUTF(entry.getKey());
            entry.getValue().method_10713(out);
        }
        out.writeByte(0);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 c && entries.equals(c.entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    @Override
    public String toString() {
        return entries.entrySet().stream()
                .map(e -> (e.getKey().matches("[A-Za-z0-9._+-]+") ? e.getKey() : class_2519.quote(e.getKey())) + ":" + e.getValue())
                .collect(Collectors.joining(",", "{", "}"));
    }
}
