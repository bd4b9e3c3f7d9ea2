// Stand-in for Minecraft's DrawContext (class_332), not the game's code: a matrix stack and the window size; drawing does nothing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    private final class_310 field_44656;
    private final class_4587 field_44657 = new class_4587();
    private final class_4597.class_4598 field_44658;

    public class_332(class_310 client, class_4597.class_4598 vertexConsumers) {
        this.field_44656 = client;
        this.field_44658 = vertexConsumers;
    }

    public int method_51421() {
        return this.field_44656.method_22683().method_4486();
    }

    public int method_51443() {
        return this.field_44656.method_22683().method_4502();
    }

    public class_4587 method_51448() {
        return this.field_44657;
    }

    /**
     * The color is ignored here, while the game tints later drawing with it.
     */
    public void method_51422(float red, float green, float blue, float alpha) {
    }

    /**
     * Fills, textures, items and tooltips below draw nothing here, unlike the game, which renders
     * them.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    /** The texts drawn, in order, for the stand-in game to print. */
    public final List<String> texts = new ArrayList<>();

    // Returns the x where the text ends, as the game does.
    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        texts.add(text.getString());
        return x + textRenderer.method_1727(text.getString());
    }

    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
    }

    public void method_25291(class_2960 texture, int x, int y, int z, float u, float v, int width, int height, int textureWidth, int textureHeight) {
    }

    public void method_49697(class_2960 texture, int x, int y, int width, int height, int outerSliceWidth, int outerSliceHeight, int centerSliceWidth, int centerSliceHeight, int u, int v) {
    }

    public void method_51427(class_1799 item, int x, int y) {
    }

    public void method_51423(class_1309 entity, class_1799 stack, int x, int y, int seed) {
    }

    public void method_51445(class_1799 stack, int x, int y) {
    }

    public void method_51431(class_327 textRenderer, class_1799 stack, int x, int y) {
    }

    public void method_51434(class_327 textRenderer, List<class_2561> text, int x, int y) {
    }
}
