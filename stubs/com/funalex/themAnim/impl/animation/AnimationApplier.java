// Stand-in for themAnim's AnimationApplier, not the library's code: applies a player's animation stack.
package com.funalex.themAnim.impl.animation;

import com.funalex.themAnim.api.layered.IAnimation;

public class AnimationApplier {
    private final IAnimation animation;

    public AnimationApplier(IAnimation animation) {
        this.animation = animation;
    }

    public boolean isActive() {
        return animation.isActive();
    }
}
