// Stand-in for owo-lib's ButtonComponent, not the library's code: the game's button as a component, sized as owo sizes it.
package io.wispforest.owo.ui.component;

import io.wispforest.owo.ui.core.Component;
import io.wispforest.owo.ui.core.Positioning;
import io.wispforest.owo.ui.core.Sizing;
import java.util.function.Consumer;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4185;

public class ButtonComponent extends class_4185 implements Component {
    protected Positioning positioning;

    protected ButtonComponent(class_2561 message, Consumer<ButtonComponent> onPress) {
        super(0, 0, 0, 0, message, button -> onPress.accept((ButtonComponent) button), field_40754);
        sizing(Sizing.content(), Sizing.content());
    }

    /** A fixed size as given; otherwise the message's width and 8, by 20. */
    @Override
    public Component sizing(Sizing horizontalSizing, Sizing verticalSizing) {
        field_22758 = horizontalSizing.method == Sizing.Method.FIXED ? horizontalSizing.value : class_310.method_1551().field_1772.method_1727(method_25369().getString()) + 8;
        field_22759 = verticalSizing.method == Sizing.Method.FIXED ? verticalSizing.value : 20;
        return this;
    }

    @Override
    public Component positioning(Positioning positioning) {
        this.positioning = positioning;
        return this;
    }
}
