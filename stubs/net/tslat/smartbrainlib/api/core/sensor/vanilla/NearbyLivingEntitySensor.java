// Stand-in for SmartBrainLib's NearbyLivingEntitySensor, not the library's code: senses the living entities nearby that pass its predicate.
package net.tslat.smartbrainlib.api.core.sensor.vanilla;

import java.util.function.BiPredicate;
import net.minecraft.class_1309;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;

public class NearbyLivingEntitySensor<E extends class_1309> extends ExtendedSensor<E> {
    /**
     * Never applied, unlike the library's.
     */
    private BiPredicate<class_1309, E> predicate = (target, entity) -> true;

    public NearbyLivingEntitySensor<E> setPredicate(BiPredicate<class_1309, E> predicate) {
        this.predicate = predicate;
        return this;
    }
}
