// Stand-in for Minecraft's ThreadExecutor (class_1255), not the game's code: runs each task at once on the calling thread.
package net.minecraft;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public abstract class class_1255<R extends Runnable> implements Executor {
    protected class_1255(String name) {
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }

    /**
     * Runs the task now; the game always queues it.
     */
    public void method_18858(R task) {
        execute(task);
    }

    public void method_16901(Object task) {
        execute((Runnable) task);
    }

    public CompletableFuture<Void> method_20493(Runnable task) {
        return CompletableFuture.runAsync(task, this);
    }

    public void method_40000(Runnable task) {
        execute(task);
    }
}
