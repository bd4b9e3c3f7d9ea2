// Stand-in for owo-lib's BaseComponent, not the library's code: keeps the sizing and positioning given.
package io.wispforest.owo.ui.base;

import io.wispforest.owo.ui.core.Component;
import io.wispforest.owo.ui.core.Positioning;
import io.wispforest.owo.ui.core.Sizing;

public abstract class BaseComponent implements Component {
    protected Sizing horizontalSizing = Sizing.content();
    protected Sizing verticalSizing = Sizing.content();
    /**
     * This starts as null, whereas owo's components start with layout positioning.
     */
    protected Positioning positioning;

    @Override
    public Component sizing(Sizing horizontalSizing, Sizing verticalSizing) {
        this.horizontalSizing = horizontalSizing;
        this.verticalSizing = verticalSizing;
        return this;
    }

    @Override
    public Component positioning(Positioning positioning) {
        this.positioning = positioning;
        return this;
    }
}
