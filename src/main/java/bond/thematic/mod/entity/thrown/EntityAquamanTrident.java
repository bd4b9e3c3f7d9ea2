/*
 * Ties Aquaman's trident entity type to the shared throwable base; it overrides nothing, so all
 * flight and hit handling comes from that base.
 */
package bond.thematic.mod.entity.thrown;

import bond.thematic.api.registries.entity.ThematicThrowableEntity;
import bond.thematic.mod.collections.jl.JL1;

import net.minecraft.class_1309;
import net.minecraft.class_1937;

/**
 * Aquaman's trident, thrown: it hurts the first thing it hits.
 */
public class EntityAquamanTrident extends ThematicThrowableEntity {

    /**
     * Builds the entity with no owner or damage given here.
     */
    public EntityAquamanTrident(class_1937 world) {
        super(JL1.AQUAMAN_TRIDENT, world);
    }

    /**
     * Hands owner and damage to the base unchanged, for a throw by a living entity.
     */
    public EntityAquamanTrident(class_1937 world, class_1309 owner, float damage) {
        super(JL1.AQUAMAN_TRIDENT, world, owner, damage);
    }
}
