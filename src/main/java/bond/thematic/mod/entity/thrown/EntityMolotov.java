package bond.thematic.mod.entity.thrown;

import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1309;
import net.minecraft.class_1937;

/**
 * Bursts into flame where it lands: those within 3 blocks take the damage and burn for 5 seconds.
 */
public class EntityMolotov extends EntityExplodeThrowable {

    public EntityMolotov(class_1937 world) {
        super(ThematicEntities.MOLOTOV_ENTITY, world);
    }

    public EntityMolotov(class_1937 world, class_1309 owner, float damage) {
        super(ThematicEntities.MOLOTOV_ENTITY, world, owner, damage);
    }

    @Override
    protected void explode() {
        // No explosion. Each victim within 3 blocks is hurt and then set alight. The fire time is
        // in seconds, so 5 is 100 ticks.
        around(3).forEach(victim -> {
            hurt(this, victim, damage);
            victim.method_5639(5);
        });
    }
}
