// Stand-in for owo-lib's ParticleSystem, not the library's code: runs its (visual) executor on the client world, where a server spawn is sent.
package io.wispforest.owo.particles.systems;

import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3218;

public final class ParticleSystem<T> {
    private final Class<T> dataClass;
    private final ParticleSystemExecutor<T> executor;

    ParticleSystem(Class<T> dataClass, ParticleSystemExecutor<T> executor) {
        this.dataClass = dataClass;
        this.executor = executor;
    }

    /** On a server world it is sent to the players there (every player sees the whole world here), whose one client is in this process. */
    public void spawn(class_1937 world, class_243 pos, T data) {
        if (world.method_8608()) executor.executeParticleSystem(world, pos, dataClass.cast(data));
        else if (world instanceof class_3218 server && !server.method_18766(player -> true).isEmpty()
                && class_310.method_1551() != null && class_310.method_1551().field_1687 != null) {
            executor.executeParticleSystem(class_310.method_1551().field_1687, pos, dataClass.cast(data));
        }
    }

    @FunctionalInterface
    public interface ParticleSystemExecutor<T> {
        void executeParticleSystem(class_1937 world, class_243 pos, T data);
    }
}
