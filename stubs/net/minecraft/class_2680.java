// Stand-in for Minecraft's BlockState (class_2680), not the game's code: a block with property values, compared by value.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_27852(class_2248 block) {
        return this.block == block;
    }

    public boolean method_26164(class_6862<class_2248> tag) {
        return tag.contains(block);
    }

    public boolean method_26215() {
        return block == class_2246.field_10124;
    }

    public boolean method_26212(class_1922 world, class_2338 pos) {
        return block.field_23159 && !(block instanceof class_2404);
    }

    public float method_26214(class_1922 world, class_2338 pos) {
        return block.hardness;
    }

    // Random tick (crop growth and the like): the stand-in blocks have no such behaviour.
    public void method_26199(class_3218 world, class_2338 pos, class_5819 random) {
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        // A property the state lacks gives null here, where the game throws.
        return (T) values.get(property);
    }

    /**
     * Each call builds a new state that equals others by value, unlike the game, which returns one
     * shared instance per state.
     */
    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        Map<class_2769<?>, Comparable<?>> copy = new HashMap<>(values);
        copy.put(property, value);
        return new class_2680(block, copy);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2680 s && s.block == block && s.values.equals(values);
    }

    @Override
    public int hashCode() {
        return Objects.hash(block, values);
    }
}
