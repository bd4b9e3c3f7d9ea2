// Stand-in for owo-lib's ParticleSystem, not the library's code: runs its (visual) executor on client worlds only.
package io.wispforest.owo.particles.systems;

import net.minecraft.class_1937;
import net.minecraft.class_243;

public final class ParticleSystem<T> {
    private final Class<T> dataClass;
    private final ParticleSystemExecutor<T> executor;

    ParticleSystem(Class<T> dataClass, ParticleSystemExecutor<T> executor) {
        this.dataClass = dataClass;
        this.executor = executor;
    }

    /** On a server world the game would send it to the clients around; no client world listens here. */
    public void spawn(class_1937 world, class_243 pos, T data) {
        if (world.method_8608()) executor.executeParticleSystem(world, pos, dataClass.cast(data));
    }

    @FunctionalInterface
    public interface ParticleSystemExecutor<T> {
        void executeParticleSystem(class_1937 world, class_243 pos, T data);
    }
}
