package bond.thematic.api.callbacks;

import net.minecraft.class_1657;
import net.minecraft.class_4050;

/**
 * Callback shape for player pose changes, fired through EventBus.
 */
public class PlayerPoseEvents {
    public interface PoseChangeCallback {
        /**
         * A plain interface, not a Fabric Event; EventBus does the dispatch.
         */
        void onPoseChange(class_1657 player, class_4050 oldPose, class_4050 newPose);
    }
}
