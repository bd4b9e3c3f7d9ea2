/*
 * Binds the motorbike entity type to the shared vehicle base, with or without an owning player;
 * its only change is its answer to followsPitch.
 */
package bond.thematic.mod.entity.vehicle;

import bond.thematic.api.registries.entity.ThematicVehicleEntity;
import bond.thematic.mod.collections.jl.JL1;

import net.minecraft.class_1657;
import net.minecraft.class_1937;

/**
 * Black Canary's motorbike: its owner rides it the way they face.
 */
public class EntityCanaryBike extends ThematicVehicleEntity {

    public EntityCanaryBike(class_1937 world) {
        super(JL1.CANARYBIKE_ENTITY, world);
    }

    public EntityCanaryBike(class_1937 world, class_1657 owner) {
        super(JL1.CANARYBIKE_ENTITY, world, owner);
    }

    /**
     * Answers false, as the Batmobile and the horse do, while the flying vehicles keep the base
     * answer.
     */
    @Override
    protected boolean followsPitch() {
        return false;
    }
}
