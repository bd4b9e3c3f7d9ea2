/*
 * Spawns a smoke screen where the projectile hits: the screen is created in the projectile's world
 * for its living owner, moved to the hit position, then added to the world.
 */
package bond.thematic.api.abilities.projectile.gadget;

import bond.thematic.api.registries.armors.gadget.ThematicGadget;
import bond.thematic.api.registries.entity.ThematicThrowableEntity;
import bond.thematic.mod.entity.living.EntitySmokeScreen;

import net.minecraft.class_1309;
import net.minecraft.class_239;

/**
 * A smoke pellet: leaves a smoke screen where it lands.
 */
public class SmokePelletGadget extends ThematicGadget {
    public SmokePelletGadget(String id, Type type, float cooldown) {
        super(id, type, cooldown);
    }

    @Override
    public void onCollision(ThematicThrowableEntity projectile, class_239 hitResult) {
        // A missing or non-living owner ends the collision with no smoke.
        if (!(projectile.method_24921() instanceof class_1309 owner)) return;
        EntitySmokeScreen smoke = new EntitySmokeScreen(projectile.method_37908(), owner, 0);
        smoke.method_33574(hitResult.method_17784());
        projectile.method_37908().method_8649(smoke);
    }
}
