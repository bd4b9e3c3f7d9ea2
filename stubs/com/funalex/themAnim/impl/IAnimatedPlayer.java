// Stand-in for themAnim's IAnimatedPlayer, not the library's code: what the library adds to client players.
package com.funalex.themAnim.impl;

import com.funalex.themAnim.impl.animation.AnimationApplier;
import com.funalex.themAnim.minecraftApi.PlayerAnimationAccess;
import net.minecraft.class_742;

public interface IAnimatedPlayer {
    default AnimationApplier playerAnimator_getAnimation() {
        return new AnimationApplier(PlayerAnimationAccess.getPlayerAnimLayer((class_742) this));
    }
}
