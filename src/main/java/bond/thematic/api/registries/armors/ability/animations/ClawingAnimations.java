package bond.thematic.api.registries.armors.ability.animations;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

/**
 * Climbing a wall: the client sets the "climbing" flag while the player holds on (ClientNetwork).
 */
public final class ClawingAnimations {
    public static final RawAnimation CLIMBING = RawAnimation.begin().thenLoop("climbing");

    public static <T extends GeoAnimatable> AnimationController<T> climbingAnimation(T animatable) {
        // Loops while the wearer's "climbing" boolean reads true and stops on the first tick it
        // reads false.
        return BashAndBlockAnimations.loopWhile(animatable, "Climbing", CLIMBING, entity -> ThematicAbility.getBoolean(entity, "climbing"));
    }
}
