// Stand-in for themAnim's ModifierLayer, not the library's code: an animation with modifiers applied in order.
package com.funalex.themAnim.api.layered;

import com.funalex.themAnim.api.layered.modifier.AbstractModifier;
import java.util.ArrayList;
import java.util.List;

public class ModifierLayer<T extends IAnimation> implements IAnimation {
    private final T animation;
    private final List<AbstractModifier> modifiers = new ArrayList<>();

    public ModifierLayer(T animation) {
        this.animation = animation;
    }

    public void addModifierLast(AbstractModifier modifier) {
        modifiers.add(modifier);
    }

    public int size() {
        return modifiers.size();
    }

    @Override
    public boolean isActive() {
        return animation != null && animation.isActive();
    }
}
