// Stand-in for Minecraft's PressableWidget (class_4264), not the game's code: a widget pressed by a click.
package net.minecraft;

public abstract class class_4264 extends class_339 {
    public class_4264(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public abstract void method_25306();

    @Override
    public void method_25348(double mouseX, double mouseY) {
        method_25306();
    }

    // Row of the button texture: 0 inactive, 1 normal, 2 hovered or focused.
    private int method_49602() {
        int row = !this.field_22763 ? 0 : this.field_22762 || method_25370() ? 2 : 1;
        return 46 + row * 20;
    }

    /**
     * Empty here; the game draws the message.
     */
    public void method_48589(class_332 context, class_327 textRenderer, int color) {
    }
}
