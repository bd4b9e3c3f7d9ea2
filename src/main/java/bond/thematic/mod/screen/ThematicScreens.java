package bond.thematic.mod.screen;

import bond.thematic.mod.screen.handler.ThematicHandlers;

import net.minecraft.class_3929;

/**
 * Binds the screens of the mod's screen handler types (client).
 */
public class ThematicScreens {
    public static void init() {
        // One line per handler type in ThematicHandlers; a new type needs its screen added here.
        class_3929.method_17542(ThematicHandlers.SUIT_BENCH, SuitBenchScreen::new);
        class_3929.method_17542(ThematicHandlers.POWER_DAMPENER, PowerDampenerScreen::new);
    }
}
