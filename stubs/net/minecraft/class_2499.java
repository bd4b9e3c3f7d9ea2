// Stand-in for Minecraft's NbtList (class_2499), not the game's code: a java.util.List of NBT elements of one type.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Equality comes from AbstractList, so any List with equal elements matches. Minecraft's NbtList
 * only equals another NbtList.
 */
public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> value = new ArrayList<>();
    /** The element type, 0 while the list is empty. */
    byte type;

    @Override
    public class_2520 get(int index) {
        return value.get(index);
    }

    @Override
    public int size() {
        return value.size();
    }

    @Override
    public class_2520 set(int index, class_2520 element) {
        checkType(element);
        return value.set(index, element);
    }

    @Override
    public void add(int index, class_2520 element) {
        checkType(element);
        value.add(index, element);
    }

    @Override
    public class_2520 remove(int index) {
        class_2520 removed = value.remove(index);
        if (value.isEmpty()) {
            type = 0;
        }
        return removed;
    }

    private void checkType(class_2520 element) {
        if (type != 0 && element.method_10711() != type) {
            throw new UnsupportedOperationException("Trying to add tag of type " + element.method_10711() + " to list of " + type);
        }
        type = element.method_10711();
    }

    public class_2487 method_10602(int index) {
        return index >= 0 && index < size() && get(index) instanceof class_2487 c ? c : new class_2487();
    }

    @Override
    public byte method_10711() {
        return 9;
    }

    @Override
    public class_2520 method_10707() {
        class_2499 copy = new class_2499();
        value.forEach(element -> copy.add(element.method_10707()));
        return copy;
    }

    @Override
    public void method_10713(DataOutput out) throws IOException {
        out.writeByte(type);
        out.writeInt(value.size());
        for (class_2520 element : value) {
            element.method_10713(out);
        }
    }

    @Override
    public String toString() {
        return value.stream().map(Object::toString).collect(Collectors.joining(",", "[", "]"));
    }
}
