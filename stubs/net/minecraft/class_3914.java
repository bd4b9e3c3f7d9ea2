// Stand-in for Minecraft's ScreenHandlerContext (class_3914), not the game's code: the place a screen belongs to; no screen reads it here.
package net.minecraft;

public record class_3914() {
    public static final class_3914 field_17304 = new class_3914();

    public static class_3914 method_17392(class_1937 world, class_2338 pos) {
        // World and position are dropped, unlike the game's context, which keeps both.
        return new class_3914();
    }
}
