// Stand-in for themAnim's AbstractFadeModifier, not the library's code: blends an animation in over some ticks.
package com.funalex.themAnim.api.layered.modifier;

import com.funalex.themAnim.core.util.Ease;

public abstract class AbstractFadeModifier extends AbstractModifier {
    protected final int length;
    protected final Ease ease;

    protected AbstractFadeModifier(int length, Ease ease) {
        this.length = length;
        this.ease = ease;
    }

    public static AbstractFadeModifier standardFadeIn(int length, Ease ease) {
        return new AbstractFadeModifier(length, ease) {};
    }
}
