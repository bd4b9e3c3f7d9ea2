/*
 * A grenade: on any hit it uses the shared explode step to set off a blast.
 */
package bond.thematic.mod.entity.thrown;

import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1309;
import net.minecraft.class_1937;

/**
 * Explodes where it lands and hurts those around it.
 */
public class EntityGrenade extends EntityExplodeThrowable {

    public EntityGrenade(class_1937 world) {
        super(ThematicEntities.GRENADE_ENTITY, world);
    }

    public EntityGrenade(class_1937 world, class_1309 owner, float damage) {
        super(ThematicEntities.GRENADE_ENTITY, world, owner, damage);
    }

    @Override
    protected void explode() {
        // The same 2.5 goes to the world explosion as its power and to around, which picks those
        // that take the throw's damage; the teeth use 1.5.
        blast(2.5F);
    }
}
