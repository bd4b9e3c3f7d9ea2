package bond.thematic.mod.entity.ai.move;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;

/**
 * Closes in on the attack target: walks there along a path while both stand on the ground, and flies
 * straight at it when the target is more than two blocks higher or the mob is already in the air.
 */
public class FlyOrWalkTowardTarget<E extends class_1308> extends ExtendedBehaviour<E> {
    @Override
    protected boolean checkExtraStartConditions(class_3218 level, E entity) {
        // Starts only when there is an attack target. Whether the target is alive is checked while
        // running.
        return entity.method_5968() != null;
    }

    @Override
    protected boolean shouldKeepRunning(E entity) {
        // Stops once the target is gone or dead. This also keeps tick from ever reading a null
        // target.
        return entity.method_5968() != null && entity.method_5968().method_5805();
    }

    @Override
    protected void tick(E entity) {
        class_1309 target = entity.method_5968();
        // Example: with the target at y 70 and the mob at y 67.5, the gap is 2.5, so the mob
        // flies. At exactly 2 higher, standing on the ground, it walks.
        if (target.method_23318() - entity.method_23318() > 2 || !entity.method_24828()) {
            // Unit vector from the mob's feet to the target's eyes, scaled to 0.3 blocks a tick.
            // The velocity is replaced, not added to.
            class_243 toward = target.method_33571().method_1020(entity.method_19538()).method_1029();
            entity.method_18799(toward.method_1021(0.3));
        } else {
            // Speed 1.0 is the mob's normal path speed.
            entity.method_5942().method_6335(target, 1.0);
        }
    }

    @Override
    protected void stop(E entity) {
        // Drops the current path. Velocity set while flying is left as it is.
        entity.method_5942().method_6340();
    }
}
