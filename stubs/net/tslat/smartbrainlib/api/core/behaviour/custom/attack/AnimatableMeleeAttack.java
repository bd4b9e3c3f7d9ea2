// Stand-in for SmartBrainLib's AnimatableMeleeAttack, not the library's code: a melee hit landing after an animation delay.
package net.tslat.smartbrainlib.api.core.behaviour.custom.attack;

import net.minecraft.class_1308;
import net.tslat.smartbrainlib.api.core.behaviour.DelayedBehaviour;

public class AnimatableMeleeAttack<E extends class_1308> extends DelayedBehaviour<E> {
    public AnimatableMeleeAttack(int delayTicks) {
        super(delayTicks);
    }
}
