// Stand-in for Minecraft's OutlineVertexConsumerProvider (class_4618), not the game's code: keeps the outline colour; draws nothing.
package net.minecraft;

public class class_4618 implements class_4597 {
    private final class_4597.class_4598 field_21058;
    private int field_21060 = 255;
    private int field_21061 = 255;
    private int field_21062 = 255;
    private int field_21063 = 255;

    public class_4618(class_4597.class_4598 parent) {
        this.field_21058 = parent;
    }

    @Override
    public class_4588 getBuffer(class_1921 layer) {
        // The game wraps this to draw outlines.
        return this.field_21058.getBuffer(layer);
    }

    public void method_23286(int red, int green, int blue, int alpha) {
        this.field_21060 = red;
        this.field_21061 = green;
        this.field_21062 = blue;
        this.field_21063 = alpha;
    }
}
