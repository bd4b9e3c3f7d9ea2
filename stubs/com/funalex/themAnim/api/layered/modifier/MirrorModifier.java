// Stand-in for themAnim's MirrorModifier, not the library's code: swaps an animation's left and right.
package com.funalex.themAnim.api.layered.modifier;

public class MirrorModifier extends AbstractModifier {
    private final boolean enabled;

    public MirrorModifier(boolean enabled) {
        this.enabled = enabled;
    }
}
