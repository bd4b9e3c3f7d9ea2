package bond.thematic.mod.entity.living;

import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1309;
import net.minecraft.class_1937;

/**
 * A dragon's breath beam: a large beam drawn with the end-crystal beam.
 */
public class EntityDragonBeam extends EntityLargeBeam {

    public EntityDragonBeam(class_1937 world) {
        super(ThematicEntities.DRAGON_BEAM_ENTITY_TYPE, world);
    }

    /**
     * Same as EntityLargeBeam; only the entity type differs.
     */
    public EntityDragonBeam(class_1937 world, class_1309 owner, float damage) {
        super(ThematicEntities.DRAGON_BEAM_ENTITY_TYPE, world, owner, damage);
    }
}
