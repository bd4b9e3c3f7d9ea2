// Stand-in for SmartBrainLib's SmartBrainOwner, not the library's code: an entity that names its sensors and task groups.
package net.tslat.smartbrainlib.api;

import java.util.List;
import net.minecraft.class_1309;
import net.tslat.smartbrainlib.api.core.BrainActivityGroup;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;

public interface SmartBrainOwner<T extends class_1309 & SmartBrainOwner<T>> {
    default List<? extends ExtendedSensor<? extends T>> getSensors() {
        return List.of();
    }

    default BrainActivityGroup<? extends T> getCoreTasks() {
        return BrainActivityGroup.coreTasks();
    }

    default BrainActivityGroup<? extends T> getIdleTasks() {
        return BrainActivityGroup.idleTasks();
    }

    default BrainActivityGroup<? extends T> getFightTasks() {
        return BrainActivityGroup.fightTasks();
    }

    /** The stand-in brain keeps its behaviours but has no scheduler to run them. */
    default void tickBrain(T entity) {
    }
}
