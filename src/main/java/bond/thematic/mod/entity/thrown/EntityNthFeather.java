/*
 * Ties the Nth-metal feather entity type to the shared throwable base; it overrides nothing, so
 * its flight and hit handling all come from there.
 */
package bond.thematic.mod.entity.thrown;

import bond.thematic.api.registries.entity.ThematicThrowableEntity;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1309;
import net.minecraft.class_1937;

/**
 * A thrown Nth-metal feather that hurts the first thing it hits.
 */
public class EntityNthFeather extends ThematicThrowableEntity {

    /**
     * Builds the entity without owner or damage.
     */
    public EntityNthFeather(class_1937 world) {
        super(ThematicEntities.NTH_FEATHER_PROJECTILE, world);
    }

    /**
     * Hands owner and damage to the base unchanged.
     */
    public EntityNthFeather(class_1937 world, class_1309 owner, float damage) {
        super(ThematicEntities.NTH_FEATHER_PROJECTILE, world, owner, damage);
    }
}
