// Stand-in for SmartBrainLib's FirstApplicableBehaviour, not the library's code: runs the first of its behaviours able to start.
package net.tslat.smartbrainlib.api.core.behaviour;

import java.util.List;
import net.minecraft.class_1309;

public class FirstApplicableBehaviour<E extends class_1309> extends ExtendedBehaviour<E> {
    private final List<ExtendedBehaviour<? super E>> behaviours;

    @SafeVarargs
    public FirstApplicableBehaviour(ExtendedBehaviour<? super E>... behaviours) {
        this.behaviours = List.of(behaviours);
    }

    public List<ExtendedBehaviour<? super E>> getBehaviours() {
        return behaviours;
    }
}
