// Stand-in for Minecraft's TextRenderer (class_327), not the game's code: measures text as 6 pixels a character, 9 a line.
package net.minecraft;

public class class_327 {
    public final int field_2000 = 9;

    public int method_1727(String text) {
        return text == null ? 0 : text.length() * 6;
    }
}
