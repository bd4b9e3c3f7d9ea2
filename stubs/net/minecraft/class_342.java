// Stand-in for Minecraft's TextFieldWidget (class_342), not the game's code: an editable line of text with a maximum length.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_342 extends class_339 {
    private String field_2092 = "";
    private int field_2108 = 32;
    private boolean field_2094 = true;
    private int field_2100 = 14737632;
    @Nullable
    private class_2561 field_41100;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
        super(x, y, width, height, text);
    }

    public void method_1852(String text) {
        this.field_2092 = text.length() > this.field_2108 ? text.substring(0, this.field_2108) : text;
    }

    public String method_1882() {
        return this.field_2092;
    }

    public void method_1880(int maxLength) {
        this.field_2108 = maxLength;
        method_1852(this.field_2092);
    }

    public void method_1862(boolean visible) {
        this.field_22764 = visible;
    }

    public void method_1868(int color) {
        this.field_2100 = color;
    }

    public void method_47404(class_2561 placeholder) {
        this.field_41100 = placeholder;
    }

    public boolean method_20315() {
        return this.field_22764 && method_25370() && this.field_2094;
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (!method_20315() || chr < ' ' || chr == 127) {
            return false;
        }
        // Appends at the end and lets the section sign through, unlike the game, which inserts at
        // the cursor and rejects it.
        method_1852(this.field_2092 + chr);
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // 259 is GLFW_KEY_BACKSPACE.
        if (!method_20315() || keyCode != 259 || this.field_2092.isEmpty()) {
            return false;
        }
        // Drops the last character; the game deletes at the cursor.
        this.field_2092 = this.field_2092.substring(0, this.field_2092.length() - 1);
        return true;
    }
}
