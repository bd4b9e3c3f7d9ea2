// Stand-in for themAnim's KeyframeAnimationPlayer, not the library's code: plays one keyframe animation.
package com.funalex.themAnim.api.layered;

import com.funalex.themAnim.core.data.KeyframeAnimation;

public class KeyframeAnimationPlayer implements IAnimation {
    private final KeyframeAnimation data;

    public KeyframeAnimationPlayer(KeyframeAnimation data) {
        this.data = data;
    }

    /** Nothing advances time here, so a started animation stays active. */
    @Override
    public boolean isActive() {
        return true;
    }
}
