/*
 * Supplies the boxing glove's controller, which on its own only loops the idle animation;
 * SPRING_ATTACK holds the one-shot attack animation.
 */
package bond.thematic.api.registries.armors.ability.animations;

import bond.thematic.api.registries.item.ItemBoxingGlove;

import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

/**
 * The boxing glove idles until the server triggers its spring attack ("BoxingGloveAnim", "attack").
 */
public final class BoxingGloveAnimation {
    /**
     * Plays once instead of looping, unlike IDLE.
     */
    public static final RawAnimation SPRING_ATTACK = RawAnimation.begin().thenPlay("attack");
    public static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");

    public static AnimationController<ItemBoxingGlove> genericBoxingAnimation(ItemBoxingGlove glove) {
        // A transition length of 0 switches animations with no blending.
        return new AnimationController<>(glove, "BoxingGloveAnim", 0, state -> state.setAndContinue(IDLE));
    }
}
