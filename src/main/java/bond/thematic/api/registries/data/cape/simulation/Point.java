package bond.thematic.api.registries.data.cape.simulation;

/**
 * A mass of the cloth. Verlet integration keeps only where it is and where it was a step ago; a
 * locked point (the one at the shoulders) never moves.
 */
public class Point {
    public Vector2 position = new Vector2(0, 0);
    public Vector2 prevPosition = new Vector2(0, 0);
    public boolean locked;

    public float getLerpX(float delta) {
        // Delta 0 gives where the point was, 1 where it is; from 0 to 2 at delta 0.5 gives 1.
        return prevPosition.x + (position.x - prevPosition.x) * delta;
    }

    public float getLerpY(float delta) {
        return prevPosition.y + (position.y - prevPosition.y) * delta;
    }

    /** The cloth is simulated in the wearer's side plane, so it has no depth. */
    public float getLerpZ(float delta) {
        return 0;
    }

    public Vector3 getLerpedPos(float delta) {
        return new Vector3(getLerpX(delta), getLerpY(delta), getLerpZ(delta));
    }
}
