// Stand-in for SmartBrainLib's NearbyPlayersSensor, not the library's code: senses the players nearby.
package net.tslat.smartbrainlib.api.core.sensor.vanilla;

import net.minecraft.class_1309;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;

public class NearbyPlayersSensor<E extends class_1309> extends ExtendedSensor<E> {
}
