package bond.thematic.api.registries.entity;

import bond.thematic.api.registries.armors.arrow.ThematicArrow;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

/**
 * A shot of one of the mod's arrows: the arrow decides what an entity hit does, then its collision
 * runs on any hit.
 */
public class ThematicArrowEntity extends ThematicThrowableEntity {
    private ThematicArrow arrow;

    public ThematicArrowEntity(class_1299<? extends ThematicArrowEntity> type, class_1937 world, ThematicArrow arrow) {
        super(type, world);
        this.arrow = arrow;
    }

    /**
     * The damage is a vanilla arrow's base damage.
     */
    public ThematicArrowEntity(class_1299<? extends ThematicArrowEntity> type, class_1937 world, class_1309 shooter, ThematicArrow arrow) {
        super(type, world, shooter, 2.0F);
        this.arrow = arrow;
    }

    @Override
    protected void method_7454(class_3966 hit) {
        if (arrow != null) {
            // Set before each callback so the arrow acts on the shot that is hitting now.
            arrow.arrowEntity = this;
            arrow.onEntityHit(this, method_24921(), hit);
        }
        // Arrow first, then the base, which hurts the victim and, unless it pierces, ends the
        // flight.
        super.method_7454(hit);
    }

    @Override
    protected void method_24920(class_3965 hit) {
        if (arrow != null) {
            arrow.arrowEntity = this;
            arrow.onBlockHit(hit);
        }
        super.method_24920(hit);
    }

    @Override
    protected void onHit(class_239 hit) {
        if (arrow != null) {
            arrow.arrowEntity = this;
            arrow.onCollision(this, hit);
        }
        // The base discards the entity, so the arrow's collision runs while it still exists.
        super.onHit(hit);
    }
}
