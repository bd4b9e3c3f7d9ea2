// Stand-in for GeckoLib 4's DefaultAnimations, not the library's code: the conventional animation names.
package software.bernie.geckolib.constant;

import software.bernie.geckolib.core.animation.RawAnimation;

/**
 * The library's class has more constants and helpers than the few shown here.
 */
public final class DefaultAnimations {
    public static final RawAnimation IDLE = RawAnimation.begin().thenLoop("misc.idle");
    public static final RawAnimation SPAWN = RawAnimation.begin().thenPlay("misc.spawn");
    public static final RawAnimation WALK = RawAnimation.begin().thenLoop("move.walk");
    public static final RawAnimation ATTACK_CAST = RawAnimation.begin().thenPlay("attack.cast");
    public static final RawAnimation ATTACK_SLAM = RawAnimation.begin().thenPlay("attack.slam");
    public static final RawAnimation ATTACK_STOMP = RawAnimation.begin().thenPlay("attack.stomp");
    public static final RawAnimation ATTACK_SWING = RawAnimation.begin().thenPlay("attack.swing");

    private DefaultAnimations() {}
}
