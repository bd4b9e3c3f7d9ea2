// Stand-in for owo-lib's ParentComponent, not the library's code: a component that holds others.
package io.wispforest.owo.ui.core;

import java.util.List;

public interface ParentComponent extends Component {
    ParentComponent surface(Surface surface);

    List<Component> children();
}
