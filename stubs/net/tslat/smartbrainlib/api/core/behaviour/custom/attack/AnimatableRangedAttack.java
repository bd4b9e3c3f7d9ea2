// Stand-in for SmartBrainLib's AnimatableRangedAttack, not the library's code: a ranged attack after a delay, within a radius.
package net.tslat.smartbrainlib.api.core.behaviour.custom.attack;

import net.minecraft.class_1309;
import net.minecraft.class_1603;
import net.tslat.smartbrainlib.api.core.behaviour.DelayedBehaviour;

public class AnimatableRangedAttack<E extends class_1309 & class_1603> extends DelayedBehaviour<E> {
    protected float attackRadius = 16 * 16;

    public AnimatableRangedAttack(int delayTicks) {
        super(delayTicks);
    }

    /** Kept squared, as distances are compared squared. */
    public AnimatableRangedAttack<E> attackRadius(float radius) {
        attackRadius = radius * radius;
        return this;
    }
}
