package bond.thematic.mod.screen.handler;

import net.minecraft.class_1661;
import net.minecraft.class_1703;

/**
 * Server side of the suit bench screen. The suit or alt the player picks there is kept in the
 * player's selected_suit component (ServerNetwork accepts a pick only while this handler is open).
 */
public class SuitBenchScreenHandler extends class_1703 {

    /**
     * Holds no slots or state. The signature matches the factory the handler type in
     * ThematicHandlers is built with.
     */
    public SuitBenchScreenHandler(int syncId, class_1661 inventory) {
        super(ThematicHandlers.SUIT_BENCH, syncId);
    }
}
