// Stand-in for owo-lib's Components, not the library's code: component factories.
package io.wispforest.owo.ui.component;

import io.wispforest.owo.ui.core.Sizing;
import java.util.function.Consumer;
import net.minecraft.class_2561;

public final class Components {
    private Components() {}

    public static LabelComponent label(class_2561 text) {
        return new LabelComponent(text);
    }

    public static ButtonComponent button(class_2561 message, Consumer<ButtonComponent> onPress) {
        return new ButtonComponent(message, onPress);
    }

    public static TextAreaComponent textArea(Sizing horizontalSizing, Sizing verticalSizing, String text) {
        TextAreaComponent textArea = new TextAreaComponent(horizontalSizing, verticalSizing);
        textArea.method_44400(text);
        return textArea;
    }
}
