// Stand-in for SmartBrainLib's Idle, not the library's code: a behaviour that does nothing for a while.
package net.tslat.smartbrainlib.api.core.behaviour.custom.misc;

import net.minecraft.class_1309;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

public class Idle<E extends class_1309> extends ExtendedBehaviour<E> {
}
