// Stand-in for Minecraft's TexturedButtonWidget (class_344), not the game's code: a button that keeps its texture.
package net.minecraft;

public class class_344 extends class_4185 {
    protected final class_2960 field_2127;

    public class_344(int x, int y, int width, int height, int u, int v, int hoveredVOffset, class_2960 texture, class_4241 pressAction) {
        // u, v and hoveredVOffset are dropped; only the texture is kept.
        super(x, y, width, height, class_2561.method_43473(), pressAction, field_40754);
        this.field_2127 = texture;
    }
}
