// Stand-in for Minecraft's MinecraftServer, not the game's code: holds the worlds, players, rules and data of one game.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ForkJoinPool;
import java.util.function.BooleanSupplier;
import net.minecraft.class_1863;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_2995;
import net.minecraft.class_3218;
import net.minecraft.class_3300;
import net.minecraft.class_3324;
import net.minecraft.class_5321;

public class MinecraftServer {
    private final class_3300 resourceManager;
    private final class_3324 playerManager = new class_3324();
    private final class_1928 gameRules = new class_1928();
    private final class_1863 recipeManager = new class_1863();
    private final class_2995 scoreboard = new class_2995(this);
    private final class_2170 commandManager = new class_2170();
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private int ticks;
    /** The thread that ticks the game; tasks from any other wait in the queue for the next tick. */
    private final Thread thread = Thread.currentThread();
    private final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public MinecraftServer(class_3300 resourceManager) {
        this.resourceManager = resourceManager;
        // Only the world under field_25179 is made, so method_3847 gives null for any other key;
        // the game makes one per dimension.
        worlds.put(class_1937.field_25179, new class_3218(this, class_1937.field_25179));
    }

    public class_3218 method_30002() {
        return worlds.get(class_1937.field_25179);
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    public Iterable<class_3218> method_3738() {
        return worlds.values();
    }

    public void method_3748(BooleanSupplier shouldKeepTicking) {
        // The game runs what other threads hand over while it waits out the tick (50 ms); here it waits only while another still runs.
        for (long end = System.nanoTime() + 50_000_000L; ; ) {
            boolean othersRun = othersRun();
            Runnable task = tasks.poll();
            if (task != null) task.run();
            else if (!othersRun || System.nanoTime() > end) break;
            else Thread.onSpinWait();
        }
        ticks++;
        // Only the worlds tick here, while the game's tick also autosaves.
        for (class_3218 world : worlds.values()) world.method_18765(shouldKeepTicking);
    }

    /** Whether a task of the common pool or another of the game's threads is running (not waiting). */
    private boolean othersRun() {
        if (ForkJoinPool.commonPool().getActiveThreadCount() > 0 || ForkJoinPool.commonPool().hasQueuedSubmissions()) return true;
        Thread[] all = new Thread[Thread.activeCount() + 8];
        for (int i = Thread.enumerate(all) - 1; i >= 0; i--) {
            if (all[i] != thread && !all[i].isDaemon() && all[i].getState() == Thread.State.RUNNABLE) return true;
        }
        return false;
    }

    /** As the game does: on the server thread the task runs at once; from another, the caller waits until the next tick has run it. */
    public void method_40000(Runnable task) {
        if (Thread.currentThread() == thread) task.run();
        else CompletableFuture.runAsync(task, tasks::add).join();
    }

    public int method_3780() {
        return ticks;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_1928 method_3767() {
        return gameRules;
    }

    public class_1863 method_3772() {
        return recipeManager;
    }

    public class_2995 method_3845() {
        return scoreboard;
    }

    public class_2170 method_3734() {
        return commandManager;
    }

    public class_3300 method_34864() {
        return resourceManager;
    }
}
