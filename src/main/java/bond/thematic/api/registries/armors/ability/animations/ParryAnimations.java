/*
 * Gives suits a controller named Parry that loops the parry animation through
 * BashAndBlockAnimations.loopWhile while buzzer_parry is held down, and stops it otherwise.
 */
package bond.thematic.api.registries.armors.ability.animations;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

/**
 * The parry stance while a parry is held (buzzer_parry).
 */
public final class ParryAnimations {
    public static final RawAnimation PARRY = RawAnimation.begin().thenLoop("parry");

    public static <T extends GeoAnimatable> AnimationController<T> genericParryController(T animatable) {
        // The check is whether the key is held down, so the stance ends as soon as buzzer_parry is
        // released.
        return BashAndBlockAnimations.loopWhile(animatable, "Parry", PARRY, entity -> ThematicAbility.isHeldDown(entity, "buzzer_parry"));
    }
}
