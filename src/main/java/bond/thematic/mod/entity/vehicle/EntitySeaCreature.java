package bond.thematic.mod.entity.vehicle;

import bond.thematic.api.registries.entity.ThematicVehicleEntity;
import bond.thematic.mod.collections.jl.JL1;

import net.minecraft.class_1657;
import net.minecraft.class_1937;

/**
 * A great sea creature its owner rides, swimming where they look.
 */
public class EntitySeaCreature extends ThematicVehicleEntity {

    public EntitySeaCreature(class_1937 world) {
        super(JL1.SEA_CREATURE_ENTITY, world);
    }

    public EntitySeaCreature(class_1937 world, class_1657 owner) {
        // Owner constructor. Pitch follows the base vehicle.
        super(JL1.SEA_CREATURE_ENTITY, world, owner);
    }
}
