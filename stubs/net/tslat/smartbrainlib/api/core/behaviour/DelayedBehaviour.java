// Stand-in for SmartBrainLib's DelayedBehaviour, not the library's code: a task whose action comes some ticks after it starts.
package net.tslat.smartbrainlib.api.core.behaviour;

import java.util.function.Consumer;
import net.minecraft.class_1309;

public abstract class DelayedBehaviour<E extends class_1309> extends ExtendedBehaviour<E> {
    protected final int delayTime;
    protected Consumer<E> delayedCallback = entity -> {};

    protected DelayedBehaviour(int delayTicks) {
        this.delayTime = delayTicks;
    }

    public DelayedBehaviour<E> whenActivating(Consumer<E> callback) {
        delayedCallback = callback;
        return this;
    }

    protected void doDelayedAction(E entity) {
        delayedCallback.accept(entity);
    }
}
