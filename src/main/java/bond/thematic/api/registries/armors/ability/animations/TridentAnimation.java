/*
 * Gives suits a controller named Trident that loops trident.rush through loopWhile for as long as
 * trident_rush is active on the wearer.
 */
package bond.thematic.api.registries.armors.ability.animations;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

/**
 * The trident charge pose while trident_rush runs.
 */
public final class TridentAnimation {
    public static final RawAnimation RUSH = RawAnimation.begin().thenLoop("trident.rush");

    public static <T extends GeoAnimatable> AnimationController<T> genericTridentController(T animatable) {
        // This controller tests isActive, while the parry and block controllers test isHeldDown.
        return BashAndBlockAnimations.loopWhile(animatable, "Trident", RUSH, entity -> ThematicAbility.isActive(entity, "trident_rush"));
    }
}
