/*
 * A mutable three-float vector; subtract builds a new one and changes neither operand.
 */
package bond.thematic.api.registries.data.cape.simulation;

public class Vector3 {
    public float x;
    public float y;
    public float z;

    public Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector3 subtract(Vector3 other) {
        return new Vector3(x - other.x, y - other.y, z - other.z);
    }
}
