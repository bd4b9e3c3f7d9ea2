// Stand-in for SmartBrainLib's ConditionlessAttack, not the library's code: an attack that needs no target in reach.
package net.tslat.smartbrainlib.api.core.behaviour.custom.attack;

import net.minecraft.class_1309;
import net.tslat.smartbrainlib.api.core.behaviour.DelayedBehaviour;

public class ConditionlessAttack<E extends class_1309> extends DelayedBehaviour<E> {
    public ConditionlessAttack(int delayTicks) {
        super(delayTicks);
    }
}
