// Stand-in for Minecraft's EditBoxWidget (class_7529), not the game's code: a multi-line text box that keeps its text (the game keeps it in an EditBox).
package net.minecraft;

public class class_7529 extends class_339 {
    private final class_2561 field_39508;
    private String text = "";

    public class_7529(class_327 textRenderer, int x, int y, int width, int height, class_2561 placeholder, class_2561 message) {
        super(x, y, width, height, message);
        this.field_39508 = placeholder;
    }

    public void method_44400(String text) {
        // The game trims the text to a max length and notifies a listener; this only stores it.
        this.text = text;
    }

    public String method_44405() {
        return this.text;
    }
}
