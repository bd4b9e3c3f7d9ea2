// Stand-in for SmartBrainLib's SetPlayerLookTarget, not the library's code: a behaviour that looks at a nearby player.
package net.tslat.smartbrainlib.api.core.behaviour.custom.target;

import net.minecraft.class_1309;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

public class SetPlayerLookTarget<E extends class_1309> extends ExtendedBehaviour<E> {
}
