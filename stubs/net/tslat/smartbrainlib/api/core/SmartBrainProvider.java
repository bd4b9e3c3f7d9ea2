// Stand-in for SmartBrainLib's SmartBrainProvider, not the library's code: the brain profile holding the owner's task groups.
package net.tslat.smartbrainlib.api.core;

import java.util.List;
import net.minecraft.class_1309;
import net.minecraft.class_4095;
import net.tslat.smartbrainlib.api.SmartBrainOwner;

public class SmartBrainProvider<E extends class_1309 & SmartBrainOwner<E>> extends class_4095.class_5303<E> {
    private final E owner;
    private List<BrainActivityGroup<? extends E>> groups;

    public SmartBrainProvider(E owner) {
        super(List.of(), List.of());
        this.owner = owner;
    }

    /** Asked of the owner once, after its constructor has run, so behaviour state lasts. */
    public List<BrainActivityGroup<? extends E>> getGroups() {
        if (groups == null) {
            groups = List.of(owner.getCoreTasks(), owner.getIdleTasks(), owner.getFightTasks());
        }
        return groups;
    }
}
