// Stand-in for owo-lib's ParticleSystemController, not the library's code: makes the particle systems of one channel.
package io.wispforest.owo.particles.systems;

import net.minecraft.class_2960;

public final class ParticleSystemController {
    /** The id names the network channel the game would send particle packets on. */
    public ParticleSystemController(class_2960 channelId) {
    }

    public <T> ParticleSystem<T> register(Class<T> dataClass, ParticleSystem.ParticleSystemExecutor<T> executor) {
        return new ParticleSystem<>(dataClass, executor);
    }
}
