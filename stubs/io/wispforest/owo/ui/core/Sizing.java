// Stand-in for owo-lib's Sizing, not the library's code: how a component's size is set.
package io.wispforest.owo.ui.core;

public final class Sizing {
    public final Method method;
    public final int value;

    private Sizing(int value, Method method) {
        this.value = value;
        this.method = method;
    }

    public static Sizing fixed(int value) {
        return new Sizing(value, Method.FIXED);
    }

    public static Sizing content() {
        return new Sizing(0, Method.CONTENT);
    }

    public static Sizing fill(int percent) {
        return new Sizing(percent, Method.FILL);
    }

    public enum Method {
        FIXED, CONTENT, FILL
    }
}
