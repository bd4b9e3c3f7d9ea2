// Stand-in for Pehkui's ScaleTypes, not the library's code: the built-in scale types.
package virtuoel.pehkui.api;

public final class ScaleTypes {
    public static final ScaleType BASE = new ScaleType(1.0F);

    private ScaleTypes() {
    }
}
