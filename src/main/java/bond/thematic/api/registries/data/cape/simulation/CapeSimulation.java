package bond.thematic.api.registries.data.cape.simulation;

/**
 * A cape as a hanging chain: one point per cape part, the first locked at the shoulders, each
 * joined to the next by a stick of length one. Each tick the free points fall under gravity, lag
 * behind the wearer's motion, and the sticks pull them back into shape.
 */
public class CapeSimulation extends Simulation {
    /** Share of its last step a point keeps, so the cloth settles instead of swinging forever. */
    private static final float DAMPING = 0.9F;
    /**
     * One game tick in seconds.
     */
    private static final float STEP = 1F / 20F;

    @Override
    public boolean init(int particles) {
        // Rebuilt only when the part count changes, so the cloth keeps its shape between ticks;
        // false means nothing was rebuilt.
        if (points.size() == particles) return false;
        points.clear();
        sticks.clear();
        for (int i = 0; i < particles; i++) {
            Point point = new Point();
            // Points start hanging straight down one unit apart, the stick length, so sticks begin
            // at rest; equal previous positions mean no starting speed.
            point.position.y = point.prevPosition.y = -i;
            // Only the first point is locked: it is the shoulder anchor.
            point.locked = i == 0;
            points.add(point);
            if (i > 0) sticks.add(new Stick(points.get(i - 1), point, 1));
        }
        return true;
    }

    @Override
    public boolean empty() {
        return points.isEmpty();
    }

    @Override
    public void setGravity(float gravity) {
        this.gravity = gravity;
    }

    @Override
    public void setSneaking(boolean inSneakingPose) {
        this.sneaking = inSneakingPose;
    }

    @Override
    public void setGravityDirection(Vector3 direction) {
        // Only x and y are taken: the cloth has no depth.
        gravityDirection.x = direction.x;
        gravityDirection.y = direction.y;
    }

    /** The wearer moved by this much: the free points stay behind, so the cape trails. */
    @Override
    public void applyMovement(Vector3 movement) {
        for (Point point : points) {
            if (point.locked) continue;
            point.position.x -= movement.x;
            point.position.y -= movement.y;
            // Where it was moves too, so the shift is not taken for a swing of its own.
            point.prevPosition.x -= movement.x;
            point.prevPosition.y -= movement.y;
        }
    }

    @Override
    public void simulate() {
        // Verlet gravity step g * dt * dt: gravity 20 moves a point 20 / 400 = 0.05 a tick.
        float fall = gravity * STEP * STEP;
        for (Point point : points) {
            if (point.locked) continue;
            // Speed is implicit: the distance from where the point was to where it is.
            float vx = (point.position.x - point.prevPosition.x) * DAMPING;
            float vy = (point.position.y - point.prevPosition.y) * DAMPING;
            point.prevPosition.x = point.position.x;
            point.prevPosition.y = point.position.y;
            point.position.x += vx + gravityDirection.x * fall;
            point.position.y += vy + gravityDirection.y * fall;
        }
        // Each pass lets a correction travel one stick further along the chain; more passes make
        // the cloth stiffer.
        for (int i = 0; i < numIterations; i++) {
            for (Stick stick : sticks) {
                Vector2 a = stick.pointA.position;
                Vector2 b = stick.pointB.position;
                float dx = b.x - a.x;
                float dy = b.y - a.y;
                float distance = (float) Math.sqrt(dx * dx + dy * dy);
                // Two points on one spot give no direction to push along, and would divide by
                // zero.
                if (distance == 0) continue;
                float cx = (a.x + b.x) / 2;
                float cy = (a.y + b.y) / 2;
                // Half the stick along its current direction; both ends are placed this far from
                // the centre.
                float hx = dx / distance * stick.length / 2;
                float hy = dy / distance * stick.length / 2;
                // A locked end stays, so the free end takes the whole correction.
                if (stick.pointA.locked) {
                    cx = a.x + hx;
                    cy = a.y + hy;
                } else if (stick.pointB.locked) {
                    cx = b.x - hx;
                    cy = b.y - hy;
                }
                if (!stick.pointA.locked) {
                    a.x = cx - hx;
                    a.y = cy - hy;
                }
                if (!stick.pointB.locked) {
                    b.x = cx + hx;
                    b.y = cy + hy;
                }
            }
        }
        // The cloth hangs behind the back: no point passes into the body.
        for (Point point : points) {
            // Runs after the sticks, so this clamp wins even where it stretches a stick.
            if (point.position.x > 0) point.position.x = 0;
        }
    }
}
