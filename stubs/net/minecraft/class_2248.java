// Stand-in for Minecraft's Block (class_2248), not the game's code: a block type with its default state and item.
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935 {
    private class_2680 defaultState = new class_2680(this, java.util.Map.of());
    class_1792 item;

    public class_2248(class_2251 settings) {
        super(settings);
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    protected final void method_9590(class_2680 state) {
        this.defaultState = state;
    }

    public class_1792 method_8389() {
        return item != null ? item : class_1802.field_8162;
    }

    @Override
    public String toString() {
        return "Block{" + class_7923.field_41175.method_10221(this) + "}";
    }
}
