package bond.thematic.api.registries.data.cape.simulation;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2487;
import net.minecraft.class_2499;

public class Simulation {
    /** List of points in the simulation. */
    public List<Point> points;
    /** List of sticks connecting the points. */
    public List<Stick> sticks;
    /** Gravity direction vector. */
    public Vector2 gravityDirection;
    /** Gravity value. */
    public float gravity;
    /** Number of iterations for the simulation. */
    public int numIterations;
    /** Sneaking flag. */
    public boolean sneaking;

    public void applyMovement(Vector3 vector3) {

    }


    /**
     * @param particles the number of particles
     * @return always false
     */
    public boolean init(int particles) {
        // No points are created here; the particle count is ignored.
        return false;
    }

    /**
     * @return always true.
     */
    public boolean empty() {
        return true;
    }

    public void setGravity(float gravity) {

    }

    /**
     * @return true if the sneaking flag is set.
     */
    public boolean isSneaking() {
            return sneaking;

    }

    public void setSneaking(boolean inSneakingPose) {
    }

    public void setGravityDirection(Vector3 direction) {
    }

    public void simulate() {
    }



    /**
     * Writes the simulation to the given NBT compound with the specified key.
     *
     * @param nbtCompound The NBT compound to write the simulation to.
     * @param key         The key to associate the simulation data with.
     */
    public void writeSimulation(class_2487 nbtCompound, String key) {
        // Create a new NBT compound for the simulation data
        class_2487 element = new class_2487();

        // Write points to the element
        class_2499 pointsList = new class_2499();
        // Only x and y are stored; the simulation is two-dimensional, so Vector2 components are
        // all there is to save.
        for (Point point : points) {
            class_2487 pointCompound = new class_2487();
            pointCompound.method_10548("posX", point.position.x);
            pointCompound.method_10548("posY", point.position.y);
            pointCompound.method_10548("prevPosX", point.prevPosition.x);
            pointCompound.method_10548("prevPosY", point.prevPosition.y);
            pointCompound.method_10556("locked", point.locked);
            pointsList.add(pointCompound);
        }
        element.method_10566("points", pointsList);

        // Write sticks to the element
        class_2499 sticksList = new class_2499();
        for (Stick stick : sticks) {
            class_2487 stickCompound = new class_2487();
            // A stick whose endpoint is not in points is written as index -1, which readSimulation
            // cannot resolve.
            stickCompound.method_10569("pointA", points.indexOf(stick.pointA));
            stickCompound.method_10569("pointB", points.indexOf(stick.pointB));
            stickCompound.method_10548("length", stick.length);
            sticksList.add(stickCompound);
        }
        element.method_10566("sticks", sticksList);

        // Write gravity direction to the element
        class_2487 gravityDirCompound = new class_2487();
        gravityDirCompound.method_10548("dirX", gravityDirection.x);
        gravityDirCompound.method_10548("dirY", gravityDirection.y);
        element.method_10566("gravityDirection", gravityDirCompound);

        // Write gravity and other simulation properties to the element
        element.method_10548("gravity", gravity);
        // numIterations and sneaking are saved even though simulate and setSneaking do not use
        // them here, so the round trip keeps them.
        element.method_10569("numIterations", numIterations);
        element.method_10556("sneaking", sneaking);

        // Write the simulation element to the provided NBT compound
        nbtCompound.method_10566(key, element);
    }

    /**
     * Reads the simulation data from the given NBT compound.
     *
     * @param compound The NBT compound containing the simulation data.
     */
    public void readSimulation(class_2487 compound) {
        // Read points from the compound
        points.clear();
        // Type 10 asks for a list of compounds; a missing or differently typed "points" entry
        // reads as an empty list.
        class_2499 pointsList = compound.method_10554("points", 10);
        for (int i = 0; i < pointsList.size(); i++) {
            class_2487 pointCompound = pointsList.method_10602(i);
            Point point = new Point();
            point.position.x = pointCompound.method_10583("posX");
            point.position.y = pointCompound.method_10583("posY");
            point.prevPosition.x = pointCompound.method_10583("prevPosX");
            point.prevPosition.y = pointCompound.method_10583("prevPosY");
            point.locked = pointCompound.method_10577("locked");
            points.add(point);
        }

        // Read sticks from the compound
        sticks.clear();
        class_2499 sticksList = compound.method_10554("sticks", 10);
        for (int i = 0; i < sticksList.size(); i++) {
            class_2487 stickCompound = sticksList.method_10602(i);
            // Sticks are rebuilt by index into the points just read, so points must be restored
            // before sticks and the indices must match the saved order.
            Stick stick = new Stick(points.get(stickCompound.method_10550("pointA")),
                    points.get(stickCompound.method_10550("pointB")),
                    stickCompound.method_10583("length"));
            sticks.add(stick);
        }

        // Read gravity direction from the compound
        class_2487 gravityDirCompound = compound.method_10562("gravityDirection");
        // A missing "gravityDirection" yields an empty compound, whose floats read as 0, leaving a
        // zero direction vector rather than the default.
        gravityDirection.x = gravityDirCompound.method_10583("dirX");
        gravityDirection.y = gravityDirCompound.method_10583("dirY");

        // Read gravity and other simulation properties from the compound
        gravity = compound.method_10583("gravity");
        numIterations = compound.method_10550("numIterations");
        sneaking = compound.method_10577("sneaking");
    }

    // Initialize an empty list of points in the simulation.
    {
        points = new ArrayList<>();
    }

    /**
     * Returns the list of points in the simulation.
     *
     * @return List of points.
     */
    public List<Point> getPoints() {
        return points;
    }


    // Initialize an empty list of sticks in the simulation.
    {
        sticks = new ArrayList<>();
    }

    // Set the gravity direction using a Vector2 object.
    {
        // The default gravity direction points straight down the negative y axis.
        gravityDirection = new Vector2(0.0F, -1.0F);
    }

    // Set the default gravity value in the simulation.
    {
        gravity = 25f;
    }

    // Set the default number of iterations for the simulation.
    {
        numIterations = 30;
    }

    // Set the sneaking flag to false by default.
    {
        sneaking = false;
    }

}
