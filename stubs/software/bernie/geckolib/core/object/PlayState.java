// Stand-in for GeckoLib 4's PlayState, not the library's code: whether a controller keeps playing.
package software.bernie.geckolib.core.object;

public enum PlayState {
    CONTINUE, STOP
}
