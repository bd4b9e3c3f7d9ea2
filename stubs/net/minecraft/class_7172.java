// Stand-in for Minecraft's SimpleOption (class_7172), not the game's code: an option's value.
package net.minecraft;

public final class class_7172<T> {
    private T field_37868;

    public class_7172(T defaultValue) {
        this.field_37868 = defaultValue;
    }

    public T method_41753() {
        return this.field_37868;
    }

    /**
     * The game validates the value and runs a change callback; this only stores it.
     */
    public void method_41748(T value) {
        this.field_37868 = value;
    }
}
