// Stand-in for owo-lib's Observable, not the library's code: a value that tells its subscribers when it changes.
package io.wispforest.owo.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

public class Observable<T> {
    private final List<Consumer<T>> observers = new ArrayList<>();
    private T value;

    protected Observable(T initial) {
        this.value = initial;
    }

    public static <T> Observable<T> of(T initial) {
        return new Observable<>(initial);
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        T old = this.value;
        this.value = value;
        if (!Objects.equals(old, value)) observers.forEach(o -> o.accept(value));
    }

    public void subscribe(Consumer<T> observer) {
        observers.add(observer);
    }
}
