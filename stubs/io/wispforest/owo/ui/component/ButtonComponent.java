// Stand-in for owo-lib's ButtonComponent, not the library's code: a labelled button that runs its action when pressed.
package io.wispforest.owo.ui.component;

import io.wispforest.owo.ui.base.BaseComponent;
import java.util.function.Consumer;
import net.minecraft.class_2561;

public class ButtonComponent extends BaseComponent {
    protected final class_2561 message;
    protected final Consumer<ButtonComponent> onPress;

    protected ButtonComponent(class_2561 message, Consumer<ButtonComponent> onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public void onPress() {
        onPress.accept(this);
    }
}
