package bond.thematic.mod.entity.vehicle;

import bond.thematic.api.registries.entity.ThematicVehicleEntity;
import bond.thematic.mod.collections.jl.JL1;

import net.minecraft.class_1657;
import net.minecraft.class_1937;

/**
 * The invisible jet: a plane its owner flies where they look.
 */
public class EntityInvisibleJet extends ThematicVehicleEntity {

    public EntityInvisibleJet(class_1937 world) {
        super(JL1.INVISIBLEJET_ENTITY, world);
    }

    public EntityInvisibleJet(class_1937 world, class_1657 owner) {
        // Owner constructor. Pitch follows the base vehicle.
        super(JL1.INVISIBLEJET_ENTITY, world, owner);
    }
}
