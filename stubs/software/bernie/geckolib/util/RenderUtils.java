// Stand-in for GeckoLib 4's RenderUtils, not the library's code: the render clock.
package software.bernie.geckolib.util;

public final class RenderUtils {
    private RenderUtils() {}

    /** The clock in game ticks (20 a second). */
    public static double getCurrentTick() {
        return System.nanoTime() / 50_000_000d;
    }
}
