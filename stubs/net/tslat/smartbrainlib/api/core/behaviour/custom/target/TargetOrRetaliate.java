// Stand-in for SmartBrainLib's TargetOrRetaliate, not the library's code: a behaviour that targets what attacks the mob or what it wants to attack.
package net.tslat.smartbrainlib.api.core.behaviour.custom.target;

import net.minecraft.class_1308;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

public class TargetOrRetaliate<E extends class_1308> extends ExtendedBehaviour<E> {
}
