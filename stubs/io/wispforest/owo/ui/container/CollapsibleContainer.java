// Stand-in for owo-lib's CollapsibleContainer, not the library's code: a titled flow that can be folded.
package io.wispforest.owo.ui.container;

import io.wispforest.owo.ui.core.Sizing;
import net.minecraft.class_2561;

public class CollapsibleContainer extends FlowLayout {
    protected final class_2561 title;
    protected boolean expanded;

    protected CollapsibleContainer(Sizing horizontalSizing, Sizing verticalSizing, class_2561 title, boolean expanded) {
        super(horizontalSizing, verticalSizing);
        this.title = title;
        this.expanded = expanded;
    }
}
