package bond.thematic.mod.screen.handler;

import bond.thematic.mod.screen.PowerDampenerHandler;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7923;

/**
 * The screen handler types of the mod's block screens; ThematicScreens binds their screens.
 */
public class ThematicHandlers {
    public static final class_3917<SuitBenchScreenHandler> SUIT_BENCH = register("suit_bench", new class_3917<>(SuitBenchScreenHandler::new));
    /**
     * An extended type, so the client builds the handler with the dampener's opening data from the
     * buffer. The plain type above carries no such data.
     */
    public static final class_3917<PowerDampenerHandler> POWER_DAMPENER = register("power_dampener", new ExtendedScreenHandlerType<>(PowerDampenerHandler::new));

    private static <T extends class_3917<?>> T register(String id, T type) {
        // Registered under the thematic namespace, e.g. thematic:suit_bench. This happens as the
        // static fields initialise.
        return class_2378.method_10230(class_7923.field_41187, class_2960.method_43902("thematic", id), type);
    }

    /**
     * Touching the class registers the types above.
     */
    public static void init() {
    }
}
