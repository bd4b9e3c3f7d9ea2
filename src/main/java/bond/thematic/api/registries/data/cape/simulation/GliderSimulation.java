package bond.thematic.api.registries.data.cape.simulation;

/**
 * A glider's wing is a rigid frame: its points lie in a straight line and are all locked, so the
 * drawn glider keeps its spread shape while the wearer flies.
 */
public class GliderSimulation extends Simulation {
    @Override
    public boolean init(int particles) {
        // As for the cape, rebuilt only when the part count changes.
        if (points.size() == particles) return false;
        points.clear();
        // No sticks: every point is locked, so nothing needs holding in shape.
        for (int i = 0; i < particles; i++) {
            Point point = new Point();
            point.position.y = point.prevPosition.y = -i;
            point.locked = true;
            points.add(point);
        }
        return true;
    }

    @Override
    public boolean empty() {
        return points.isEmpty();
    }
}
