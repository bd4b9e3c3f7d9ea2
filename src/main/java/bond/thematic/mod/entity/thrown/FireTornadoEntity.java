package bond.thematic.mod.entity.thrown;

import bond.thematic.api.registries.entity.ThematicThrowableEntity;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1309;
import net.minecraft.class_1937;

/**
 * A tornado of fire that travels on for 5 seconds: whatever its thrower may hit inside it takes the
 * damage, burns and is lifted.
 */
public class FireTornadoEntity extends ThematicThrowableEntity {

    public FireTornadoEntity(class_1937 world) {
        super(ThematicEntities.FIRE_TORNADO, world);
    }

    public FireTornadoEntity(class_1937 world, class_1309 owner, float damage) {
        super(ThematicEntities.FIRE_TORNADO, world, owner, damage);
        // 100 ticks gives the 5 seconds of travel.
        lifeTime = 100;
    }

    @Override
    protected boolean pierces() {
        // Passes through victims instead of stopping at the first.
        return true;
    }

    @Override
    protected void onHurt(class_1309 victim) {
        // 4 seconds of fire, and 0.3 of upward speed added to the victim's own.
        victim.method_5639(4);
        victim.method_5762(0, 0.3, 0);
    }
}
