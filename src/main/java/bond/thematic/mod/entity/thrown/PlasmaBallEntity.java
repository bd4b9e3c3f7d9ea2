package bond.thematic.mod.entity.thrown;

import bond.thematic.api.registries.entity.ThematicThrowableEntity;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1309;
import net.minecraft.class_1937;

/**
 * The Sentinel's plasma ball: it homes in on its target without gravity and deals 10 damage to
 * what it hits.
 */
public class PlasmaBallEntity extends ThematicThrowableEntity {

    public PlasmaBallEntity(class_1937 world) {
        super(ThematicEntities.PLASMA_BALL, world);
        // In the shared constructor, so every plasma ball flies without gravity.
        method_5875(true);
    }

    /**
     * The shooter sets the owner and the position.
     */
    public PlasmaBallEntity(class_1937 world, class_1309 target) {
        this(world);
        this.target = target;
        // Damage is fixed at 10, whatever fires the ball.
        this.damage = 10;
    }
}
