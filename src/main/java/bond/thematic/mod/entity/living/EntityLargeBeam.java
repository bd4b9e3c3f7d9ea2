/*
 * A damaging beam built on EntityBeam. The owner-taking constructor stores the damage and aims the
 * beam from its owner through ThematicThrowableEntity.aim. Hits on living entities go through the
 * shared ThematicThrowableEntity.hurt, and the owner can never be struck. EntityDragonBeam reuses
 * it through the protected constructors.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.ThematicThrowableEntity;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1937;
import net.minecraft.class_3966;

/**
 * A wide laser that goes on through what it passes, damaging each entity its owner may hit.
 */
public class EntityLargeBeam extends EntityBeam {
    /**
     * Set only by the owner constructor. It stays 0 for beams built with the world-only
     * constructors, because nothing shown reads it from saved data.
     */
    private float damage;

    public EntityLargeBeam(class_1937 world) {
        this(ThematicEntities.LARGE_LASER_ENTITY, world);
    }

    /**
     * Protected so subclasses such as EntityDragonBeam can pass their own entity type.
     */
    protected EntityLargeBeam(class_1299<? extends class_1665> type, class_1937 world) {
        super(type, world);
    }

    protected EntityLargeBeam(class_1299<? extends class_1665> type, class_1937 world, class_1309 owner, float damage) {
        super(type, world);
        this.damage = damage;
        // Aims only after super has built the entity, so its position and motion can be set from
        // the owner.
        ThematicThrowableEntity.aim(this, owner);
    }

    @Override
    protected boolean method_26958(class_1297 entity) {
        // Keeps the inherited collision rules, but adds a check so the beam never collides with
        // its own owner.
        return super.method_26958(entity) && entity != method_24921();
    }

    @Override
    protected void method_7454(class_3966 hit) {
        // Only living entities take damage. Any other entity hit is ignored, and the damage goes
        // through the same helper the throwable projectiles use.
        if (hit.method_17782() instanceof class_1309 victim) ThematicThrowableEntity.hurt(this, victim, damage);
    }
}
