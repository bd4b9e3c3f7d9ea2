package bond.thematic.mod.block.entity.renderer;

import net.minecraft.class_2586;
import net.minecraft.class_827;

/**
 * Arcade machine. Generic in the block entity so that one renderer binds to whichever type it is
 * registered for; the block's own model is drawn by the game, this adds nothing over it.
 */
public class ArcadeMachineRenderer<T extends class_2586> implements class_827<T> {
    /**
     * Holds no state, so instances are interchangeable across whatever types use it.
     */
    public ArcadeMachineRenderer() {
    }
}
