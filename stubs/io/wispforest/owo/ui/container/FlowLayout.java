// Stand-in for owo-lib's FlowLayout, not the library's code: an ordered list of children.
package io.wispforest.owo.ui.container;

import io.wispforest.owo.ui.base.BaseComponent;
import io.wispforest.owo.ui.core.Component;
import io.wispforest.owo.ui.core.ParentComponent;
import io.wispforest.owo.ui.core.Sizing;
import io.wispforest.owo.ui.core.Surface;
import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends BaseComponent implements ParentComponent {
    protected final List<Component> children = new ArrayList<>();
    protected Surface surface;

    protected FlowLayout(Sizing horizontalSizing, Sizing verticalSizing) {
        sizing(horizontalSizing, verticalSizing);
    }

    /**
     * This only appends to the list and runs no layout, unlike owo's flow, which lays the new
     * child out.
     */
    public FlowLayout child(Component child) {
        children.add(child);
        return this;
    }

    public FlowLayout clearChildren() {
        children.clear();
        return this;
    }

    @Override
    public List<Component> children() {
        return children;
    }

    @Override
    public FlowLayout surface(Surface surface) {
        this.surface = surface;
        return this;
    }
}
