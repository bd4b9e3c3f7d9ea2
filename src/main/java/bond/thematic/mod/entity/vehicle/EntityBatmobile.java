/*
 * Binds the Batmobile entity type to the shared vehicle base, with or without an owning player;
 * its only change is its answer to followsPitch.
 */
package bond.thematic.mod.entity.vehicle;

import bond.thematic.api.registries.entity.ThematicVehicleEntity;
import bond.thematic.mod.collections.jl.JL1;

import net.minecraft.class_1657;
import net.minecraft.class_1937;

/**
 * The Batmobile: a car its owner drives the way they face.
 */
public class EntityBatmobile extends ThematicVehicleEntity {

    public EntityBatmobile(class_1937 world) {
        super(JL1.BATMOBILE_ENTITY, world);
    }

    public EntityBatmobile(class_1937 world, class_1657 owner) {
        super(JL1.BATMOBILE_ENTITY, world, owner);
    }

    /**
     * Answers false where the Batwing keeps the base answer, as do the other flying vehicles.
     */
    @Override
    protected boolean followsPitch() {
        return false;
    }
}
