// Stand-in for owo-lib's config Option, not the library's code: one model field's value.
package io.wispforest.owo.config;

import java.lang.reflect.Field;

public final class Option<T> {
    private final Field field;
    private final Object instance;

    Option(Field field, Object instance) {
        this.field = field;
        this.instance = instance;
    }

    public Key key() {
        return new Key(field.getName());
    }

    @SuppressWarnings("unchecked")
    public T value() {
        try {
            return (T) field.get(instance);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes the model field itself, as the game's wrapper does. */
    public void set(T value) {
        try {
            field.set(instance, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public record Key(String name) {
    }

    public enum SyncMode {
        NONE, INFORM_SERVER, OVERRIDE_CLIENT
    }
}
