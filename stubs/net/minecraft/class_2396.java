// Stand-in for Minecraft's ParticleType (class_2396), not the game's code: a kind of particle.
package net.minecraft;

public class class_2396<T extends class_2394> {
    /**
     * alwaysShow is ignored here, while Minecraft's ParticleType keeps it.
     */
    public class_2396(boolean alwaysShow) {
    }
}
