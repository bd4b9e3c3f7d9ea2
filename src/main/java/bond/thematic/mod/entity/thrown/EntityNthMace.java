package bond.thematic.mod.entity.thrown;

import bond.thematic.api.registries.entity.ThematicThrowableEntity;
import bond.thematic.mod.collections.jl.JL1;

import net.minecraft.class_1937;

/**
 * The Nth-metal mace, thrown: it hurts the first thing it hits.
 */
public class EntityNthMace extends ThematicThrowableEntity {

    /**
     * There is only this constructor, so no owner or damage is set here.
     */
    public EntityNthMace(class_1937 world) {
        super(JL1.NTH_MACE, world);
    }
}
