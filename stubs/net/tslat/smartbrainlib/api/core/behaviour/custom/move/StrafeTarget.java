// Stand-in for SmartBrainLib's StrafeTarget, not the library's code: a behaviour that strafes around its attack target.
package net.tslat.smartbrainlib.api.core.behaviour.custom.move;

import net.minecraft.class_1308;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

public class StrafeTarget<E extends class_1308> extends ExtendedBehaviour<E> {
}
