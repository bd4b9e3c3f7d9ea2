// Stand-in for GeckoLib 4's GeckoLib, not the library's code: the library's start-up call.
package software.bernie.geckolib;

public final class GeckoLib {
    public static final String MOD_ID = "geckolib";
    private GeckoLib() {}

    /** The game would register GeckoLib's packets and resource listeners here; there are none. */
    public static void initialize() {
    }
}
