/*
 * Ties the fletchette entity type to the shared throwable base; it overrides nothing, so its
 * flight and hit handling all come from there.
 */
package bond.thematic.mod.entity.thrown;

import bond.thematic.api.registries.entity.ThematicThrowableEntity;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1309;
import net.minecraft.class_1937;

/**
 * A thrown dart that hurts the first thing it hits.
 */
public class EntityFletchette extends ThematicThrowableEntity {

    /**
     * Builds the entity without owner or damage.
     */
    public EntityFletchette(class_1937 world) {
        super(ThematicEntities.FLETCHETTE, world);
    }

    /**
     * Hands owner and damage to the base unchanged.
     */
    public EntityFletchette(class_1937 world, class_1309 owner, float damage) {
        super(ThematicEntities.FLETCHETTE, world, owner, damage);
    }
}
