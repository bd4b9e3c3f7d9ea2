// Stand-in for Minecraft's ItemRenderer (class_918), not the game's code: hands out vertex consumers; renders nothing.
package net.minecraft;

public class class_918 {
    public static class_4588 method_27952(class_4597 provider, class_1921 layer, boolean solid, boolean glint) {
        // The solid and glint flags are ignored here. The game lays a glint consumer over the
        // buffer when glint is set.
        return provider.getBuffer(layer);
    }
}
