// Stand-in for themAnim's AdjustmentModifier, not the library's code: per-part adjustments, faded out over some ticks.
package com.funalex.themAnim.api.layered.modifier;

import java.util.Optional;
import java.util.function.Function;

public class AdjustmentModifier extends AbstractModifier {
    private final Function<String, Optional<?>> source;
    private int fadeOut;

    public AdjustmentModifier(Function<String, Optional<?>> source) {
        this.source = source;
    }

    public void fadeOut(int length) {
        fadeOut = length;
    }
}
