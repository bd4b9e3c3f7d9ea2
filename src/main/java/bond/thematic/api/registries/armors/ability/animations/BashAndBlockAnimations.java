/*
 * Builds GeckoLib controllers that loop one animation while the wearing entity passes a test; the
 * parry, trident and climbing controllers reuse loopWhile with their own ability checks.
 */
package bond.thematic.api.registries.armors.ability.animations;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import java.util.function.Predicate;

import net.minecraft.class_1309;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

/**
 * The suit's arms cross in a block while the bracelets are held up (bracelet_reflect).
 */
public final class BashAndBlockAnimations {
    public static final RawAnimation BLOCK = RawAnimation.begin().thenLoop("bracelet.block");

    public static <T extends GeoAnimatable> AnimationController<T> genericBlockController(T animatable) {
        // BLOCK keeps looping for as long as the wearer holds bracelet_reflect down.
        return loopWhile(animatable, "Block", BLOCK, entity -> ThematicAbility.isHeldDown(entity, "bracelet_reflect"));
    }

    /** A controller that loops the animation while the wearer matches, and stops otherwise. */
    public static <T extends GeoAnimatable> AnimationController<T> loopWhile(T animatable, String name, RawAnimation animation, Predicate<class_1309> wearer) {
        return new AnimationController<>(animatable, name, 0, state -> {
            // The entity is read from the animation state's data, so a state with no living entity
            // stops just like a wearer who fails the test.
            if (state.getData(DataTickets.ENTITY) instanceof class_1309 entity && wearer.test(entity)) {
                return state.setAndContinue(animation);
            }
            return PlayState.STOP;
        });
    }
}
