package bond.thematic.api.registries.data.cape.simulation;

/**
 * A point of the two-dimensional cloth: x runs forward (the cape trails at negative x), y up.
 */
public class Vector2 {
    public float x;
    public float y;

    /**
     * Mutable: Point and CapeSimulation change the fields in place.
     */
    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
