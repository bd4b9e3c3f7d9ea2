// Stand-in for SmartBrainLib's ExtendedSensor, not the library's code: a brain sensor type.
package net.tslat.smartbrainlib.api.core.sensor;

import net.minecraft.class_1309;

public abstract class ExtendedSensor<E extends class_1309> {
}
