package bond.thematic.api.registries.data.cape.simulation;

/**
 * Keeps two points of the cloth at a fixed distance.
 */
public class Stick {
    public Point pointA;
    public Point pointB;
    /**
     * The distance the constraint restores; CapeSimulation uses 1.
     */
    public float length;

    public Stick(Point pointA, Point pointB, float length) {
        this.pointA = pointA;
        this.pointB = pointB;
        this.length = length;
    }
}
