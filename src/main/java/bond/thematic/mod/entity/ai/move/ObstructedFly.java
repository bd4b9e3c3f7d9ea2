package bond.thematic.mod.entity.ai.move;

import java.util.function.Function;

import net.minecraft.class_1308;
import net.minecraft.class_3218;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

/**
 * Gets a mob unstuck: once it has been blocked by a wall for the reaction time, it flies up over it.
 */
public class ObstructedFly<E extends class_1308> extends ExtendedBehaviour<E> {
    /**
     * Default: 20 blocked checks, one second when it is checked every tick.
     */
    private Function<E, Integer> reactionTime = entity -> 20;
    private int obstructedTicks;

    /** Ticks the mob must stay blocked before it takes off. */
    public ObstructedFly<E> timeBeforeReacting(Function<E, Integer> timeProvider) {
        reactionTime = timeProvider;
        return this;
    }

    @Override
    protected boolean checkExtraStartConditions(class_3218 level, E entity) {
        // Counts only consecutive blocked checks. One check without a wall collision resets the
        // count to 0.
        obstructedTicks = entity.field_5976 ? obstructedTicks + 1 : 0;
        return obstructedTicks >= reactionTime.apply(entity);
    }

    @Override
    protected void start(E entity) {
        // Reset so that a full reaction time must pass again before the next take-off.
        obstructedTicks = 0;
        // Adds 1 block a tick upward on top of the current velocity.
        entity.method_18799(entity.method_18798().method_1031(0, 1.0, 0));
        // Marks the velocity as changed so the new motion is sent to clients.
        entity.field_6007 = true;
    }
}
