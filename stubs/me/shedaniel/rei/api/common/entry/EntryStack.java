// Stand-in for REI's EntryStack, not the library's code: one thing shown in the viewer, such as an item stack.
package me.shedaniel.rei.api.common.entry;

public final class EntryStack<T> {
    private final T value;

    public EntryStack(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
