// Stand-in for themAnim's PlayerAnimationAccess, not the library's code: each client player's animation stack.
package com.funalex.themAnim.minecraftApi;

import com.funalex.themAnim.api.layered.AnimationStack;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.class_742;

public final class PlayerAnimationAccess {
    private static final Map<class_742, AnimationStack> STACKS = new WeakHashMap<>();

    private PlayerAnimationAccess() {
    }

    public static AnimationStack getPlayerAnimLayer(class_742 player) {
        return STACKS.computeIfAbsent(player, p -> new AnimationStack());
    }
}
