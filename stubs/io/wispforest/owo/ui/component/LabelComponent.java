// Stand-in for owo-lib's LabelComponent, not the library's code: a line of text.
package io.wispforest.owo.ui.component;

import io.wispforest.owo.ui.base.BaseComponent;
import net.minecraft.class_2561;

public class LabelComponent extends BaseComponent {
    protected class_2561 text;

    protected LabelComponent(class_2561 text) {
        this.text = text;
    }

    public class_2561 text() {
        return text;
    }
}
