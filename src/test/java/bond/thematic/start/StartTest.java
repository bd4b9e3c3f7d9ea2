package bond.thematic.start;

import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import org.junit.jupiter.api.Test;

/** The start: the README's session, with the example data pack giving batman a grenade on the first key. */
class StartTest {
    @Test
    void wearingBatmanAndPressingTheFirstKeyThrowsAGrenade() {
        // Starts from a fresh game so that no state left by other tests shows in the status.
        TestGame.reset();
        String out = TestGame.act("wear thematic:batman", "key r", "tick 2", "status");

        assertTrue(out.contains("suit: thematic:batman"), out);
        assertTrue(out.contains("near thematic:grenade"), out);
    }
}
