// Stand-in for owo-lib's Positioning, not the library's code: where a component sits.
package io.wispforest.owo.ui.core;

public final class Positioning {
    public final int x;
    public final int y;

    private Positioning(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static Positioning absolute(int x, int y) {
        return new Positioning(x, y);
    }
}
