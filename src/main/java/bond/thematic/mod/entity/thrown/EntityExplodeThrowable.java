package bond.thematic.mod.entity.thrown;

import bond.thematic.api.registries.entity.ThematicThrowableEntity;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_239;

/**
 * A thrown charge that goes off where it lands, on an entity or a block.
 */
public abstract class EntityExplodeThrowable extends ThematicThrowableEntity {

    protected EntityExplodeThrowable(class_1299<? extends EntityExplodeThrowable> type, class_1937 world) {
        super(type, world);
    }

    protected EntityExplodeThrowable(class_1299<? extends EntityExplodeThrowable> type, class_1937 world, class_1309 owner, float damage) {
        super(type, world, owner, damage);
    }

    @Override
    protected void onHit(class_239 hit) {
        // The explosion runs before the base hit handling, while the entity is still at the impact
        // point.
        explode();
        super.onHit(hit);
    }

    /**
     * What goes off at the entity's position.
     */
    protected abstract void explode();

    /**
     * A blast of the given power that also deals the throw's damage to those around.
     */
    protected void blast(float power) {
        // Vanilla explosion of the given power, with this entity as its source.
        method_37908().method_8437(this, method_23317(), method_23318(), method_23321(), power, class_1937.class_7867.field_40891);
        // The extra damage reaches as many blocks as the power, e.g. 2.5 for a grenade.
        around(power).forEach(victim -> hurt(this, victim, damage));
    }
}
