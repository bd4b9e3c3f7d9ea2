package bond.thematic.mod.entity.thrown;

import bond.thematic.api.registries.entity.ThematicThrowableEntity;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1937;

/**
 * An energy orb that flies straight and hurts the first thing it hits.
 */
public class OrbEntity extends ThematicThrowableEntity {

    /**
     * There is only this constructor, so no owner or damage is set here.
     */
    public OrbEntity(class_1937 world) {
        super(ThematicEntities.ORB, world);
    }
}
