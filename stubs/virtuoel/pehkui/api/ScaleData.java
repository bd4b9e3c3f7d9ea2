// Stand-in for Pehkui's ScaleData, not the library's code: one entity's scale of one type.
package virtuoel.pehkui.api;

public class ScaleData {
    private float scale;

    ScaleData(float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

    /** Reached at once: the stand-in has no ticks to ease the change over. */
    public void setTargetScale(float targetScale) {
        scale = targetScale;
    }
}
