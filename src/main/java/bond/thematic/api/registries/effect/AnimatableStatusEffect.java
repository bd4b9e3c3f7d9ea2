package bond.thematic.api.registries.effect;

import net.minecraft.class_2960;

/**
 * A status effect that plays a player animation while it lasts.
 */
public interface AnimatableStatusEffect {

    /** The animation layer's priority; higher layers play over lower ones. */
    int priority();

    /** The id of the animation to play. */
    class_2960 animation();
}
