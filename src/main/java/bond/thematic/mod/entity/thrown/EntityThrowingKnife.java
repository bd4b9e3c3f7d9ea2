/*
 * Ties the throwing-knife entity type to the shared throwable base; it overrides nothing, so its
 * flight and hit handling all come from there.
 */
package bond.thematic.mod.entity.thrown;

import bond.thematic.api.registries.entity.ThematicThrowableEntity;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1309;
import net.minecraft.class_1937;

/**
 * A thrown knife that hurts the first thing it hits.
 */
public class EntityThrowingKnife extends ThematicThrowableEntity {

    /**
     * Builds the entity without owner or damage.
     */
    public EntityThrowingKnife(class_1937 world) {
        super(ThematicEntities.THROWING_KNIFE, world);
    }

    /**
     * Hands owner and damage to the base unchanged.
     */
    public EntityThrowingKnife(class_1937 world, class_1309 owner, float damage) {
        super(ThematicEntities.THROWING_KNIFE, world, owner, damage);
    }
}
