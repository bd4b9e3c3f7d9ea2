// Stand-in for SmartBrainLib's ExtendedBehaviour, not the library's code: a brain task keeping its builder settings.
package net.tslat.smartbrainlib.api.core.behaviour;

import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_4097;

/**
 * Builder setters here only store their functions, and nothing in this stub ever calls start,
 * tick, stop or the start and stop callbacks, which the library runs as the task starts and ends.
 */
public abstract class ExtendedBehaviour<E extends class_1309> extends class_4097<E> {
    protected Predicate<E> startCondition = entity -> true;
    protected Function<E, Integer> runtimeProvider = entity -> 60;
    protected Function<E, Integer> cooldownProvider = entity -> 0;
    protected Consumer<E> taskStartCallback = entity -> {};
    protected Consumer<E> taskStopCallback = entity -> {};

    protected ExtendedBehaviour() {
        super(Map.of());
    }

    public ExtendedBehaviour<E> startCondition(Predicate<E> predicate) {
        startCondition = predicate;
        return this;
    }

    public ExtendedBehaviour<E> runFor(Function<E, Integer> timeProvider) {
        runtimeProvider = timeProvider;
        return this;
    }

    public ExtendedBehaviour<E> cooldownFor(Function<E, Integer> timeProvider) {
        cooldownProvider = timeProvider;
        return this;
    }

    public ExtendedBehaviour<E> whenStarting(Consumer<E> callback) {
        taskStartCallback = callback;
        return this;
    }

    public ExtendedBehaviour<E> whenStopping(Consumer<E> callback) {
        taskStopCallback = callback;
        return this;
    }

    /** Checked before the task starts, after the memory requirements and startCondition. */
    protected boolean checkExtraStartConditions(class_3218 level, E entity) {
        return true;
    }

    protected void start(E entity) {
    }

    protected boolean shouldKeepRunning(E entity) {
        return false;
    }

    protected void tick(E entity) {
    }

    protected void stop(E entity) {
    }
}
