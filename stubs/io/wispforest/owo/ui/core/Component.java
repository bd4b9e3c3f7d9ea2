// Stand-in for owo-lib's UI Component, not the library's code: a sized, positioned element of a layout.
package io.wispforest.owo.ui.core;

import java.util.function.Consumer;

public interface Component {
    Component sizing(Sizing horizontalSizing, Sizing verticalSizing);

    Component positioning(Positioning positioning);

    @SuppressWarnings("unchecked")
    default <C extends Component> C configure(Consumer<C> closure) {
        closure.accept((C) this);
        return (C) this;
    }
}
