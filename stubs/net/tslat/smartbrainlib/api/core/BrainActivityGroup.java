// Stand-in for SmartBrainLib's BrainActivityGroup, not the library's code: the behaviours of one activity, in order.
package net.tslat.smartbrainlib.api.core;

import java.util.List;
import net.minecraft.class_1309;
import net.minecraft.class_4097;

/**
 * Keeps the activity as a plain name string, whereas SmartBrainLib keys each group on a vanilla
 * Activity object.
 */
public class BrainActivityGroup<T extends class_1309> {
    private final String activity;
    private final List<class_4097<? super T>> behaviours;

    private BrainActivityGroup(String activity, class_4097<? super T>[] behaviours) {
        this.activity = activity;
        this.behaviours = List.of(behaviours);
    }

    public String getActivity() {
        return activity;
    }

    public List<class_4097<? super T>> getBehaviours() {
        return behaviours;
    }

    @SafeVarargs
    public static <T extends class_1309> BrainActivityGroup<T> coreTasks(class_4097<? super T>... behaviours) {
        return new BrainActivityGroup<>("core", behaviours);
    }

    @SafeVarargs
    public static <T extends class_1309> BrainActivityGroup<T> idleTasks(class_4097<? super T>... behaviours) {
        return new BrainActivityGroup<>("idle", behaviours);
    }

    @SafeVarargs
    public static <T extends class_1309> BrainActivityGroup<T> fightTasks(class_4097<? super T>... behaviours) {
        return new BrainActivityGroup<>("fight", behaviours);
    }
}
