// Stand-in for owo-lib's ScrollContainer, not the library's code: wraps one child.
package io.wispforest.owo.ui.container;

import io.wispforest.owo.ui.base.BaseComponent;
import io.wispforest.owo.ui.core.Component;
import io.wispforest.owo.ui.core.ParentComponent;
import io.wispforest.owo.ui.core.Sizing;
import io.wispforest.owo.ui.core.Surface;
import java.util.List;

public class ScrollContainer<C extends Component> extends BaseComponent implements ParentComponent {
    protected C child;

    protected ScrollContainer(Sizing horizontalSizing, Sizing verticalSizing, C child) {
        sizing(horizontalSizing, verticalSizing);
        this.child = child;
    }

    public ScrollContainer<C> child(C newChild) {
        this.child = newChild;
        return this;
    }

    public C child() {
        return child;
    }

    @Override
    public List<Component> children() {
        return child == null ? List.of() : List.of(child);
    }

    @Override
    public ScrollContainer<C> surface(Surface surface) {
        // This ignores the surface, whereas owo's containers keep it and draw it.
        return this;
    }
}
