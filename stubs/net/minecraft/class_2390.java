// Stand-in for Minecraft's DustParticleEffect (class_2390), not the game's code: a coloured dust particle (nothing is drawn).
package net.minecraft;

import org.joml.Vector3f;

public class class_2390 implements class_2394 {
    /**
     * Colour and scale are dropped here, while Minecraft's DustParticleEffect keeps them.
     */
    public class_2390(Vector3f color, float scale) {
    }

    public class_2396<class_2390> method_10295() {
        return class_2398.field_11212;
    }
}
