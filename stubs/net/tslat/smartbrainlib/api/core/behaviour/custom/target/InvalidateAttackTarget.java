// Stand-in for SmartBrainLib's InvalidateAttackTarget, not the library's code: a behaviour that drops an attack target that is gone.
package net.tslat.smartbrainlib.api.core.behaviour.custom.target;

import net.minecraft.class_1309;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

public class InvalidateAttackTarget<E extends class_1309> extends ExtendedBehaviour<E> {
}
