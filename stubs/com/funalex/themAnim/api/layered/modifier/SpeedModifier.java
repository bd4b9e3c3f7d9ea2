// Stand-in for themAnim's SpeedModifier, not the library's code: plays an animation faster or slower.
package com.funalex.themAnim.api.layered.modifier;

public class SpeedModifier extends AbstractModifier {
    private final float speed;

    public SpeedModifier(float speed) {
        this.speed = speed;
    }
}
