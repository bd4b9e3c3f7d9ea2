// Stand-in for GeckoLib 4's BakedAnimations, not the library's code: one animation file's animations by name.
package software.bernie.geckolib.loading.object;

import java.util.Map;
import software.bernie.geckolib.core.animation.Animation;

public record BakedAnimations(Map<String, Animation> animations) {
}
