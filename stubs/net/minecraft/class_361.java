// Stand-in for Minecraft's ToggleButtonWidget (class_361), not the game's code: an on/off widget with its texture place.
package net.minecraft;

public class class_361 extends class_339 {
    protected class_2960 field_2193;
    protected boolean field_2194;
    protected int field_2192;
    protected int field_2191;

    public class_361(int x, int y, int width, int height, boolean toggled) {
        super(x, y, width, height, class_2561.method_43473());
        this.field_2194 = toggled;
    }

    /**
     * pressedUOffset and hoverVOffset are dropped here; the game keeps them for drawing.
     */
    public void method_1962(int u, int v, int pressedUOffset, int hoverVOffset, class_2960 texture) {
        this.field_2192 = u;
        this.field_2191 = v;
        this.field_2193 = texture;
    }

    public void method_1964(boolean toggled) {
        this.field_2194 = toggled;
    }

    public boolean method_1965() {
        return this.field_2194;
    }
}
