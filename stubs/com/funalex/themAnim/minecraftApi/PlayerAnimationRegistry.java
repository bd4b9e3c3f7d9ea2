// Stand-in for themAnim's PlayerAnimationRegistry, not the library's code: animations found at assets/<ns>/player_animation/<path>.json.
package com.funalex.themAnim.minecraftApi;

import com.funalex.themAnim.core.data.KeyframeAnimation;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2960;

public final class PlayerAnimationRegistry {
    private static final Map<class_2960, KeyframeAnimation> ANIMATIONS = new HashMap<>();

    private PlayerAnimationRegistry() {
    }

    public static KeyframeAnimation getAnimation(class_2960 id) {
        // This only checks that the JSON resource exists and never reads its keyframes, unlike the
        // library, which parses them.
        return ANIMATIONS.computeIfAbsent(id, key -> PlayerAnimationRegistry.class.getResource(
                "/assets/" + key.method_12836() + "/player_animation/" + key.method_12832() + ".json") == null ? null : new KeyframeAnimation());
    }
}
