// Stand-in for SmartBrainLib's LookAtTarget, not the library's code: a behaviour that looks at its look target.
package net.tslat.smartbrainlib.api.core.behaviour.custom.look;

import net.minecraft.class_1308;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

public class LookAtTarget<E extends class_1308> extends ExtendedBehaviour<E> {
}
