// Stand-in for owo-lib's SliderComponent, not the library's code: a value between 0 and 1.
package io.wispforest.owo.ui.component;

import io.wispforest.owo.ui.base.BaseComponent;
import io.wispforest.owo.ui.core.Sizing;

public class SliderComponent extends BaseComponent {
    protected SliderComponent(Sizing horizontalSizing) {
        sizing(horizontalSizing, Sizing.content());
    }
}
