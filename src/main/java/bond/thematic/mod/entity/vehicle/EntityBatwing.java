/*
 * Binds the Batwing entity type to the shared vehicle base, with or without an owning player; it
 * overrides nothing, so it moves as the base does.
 */
package bond.thematic.mod.entity.vehicle;

import bond.thematic.api.registries.entity.ThematicVehicleEntity;
import bond.thematic.mod.collections.jl.JL1;

import net.minecraft.class_1657;
import net.minecraft.class_1937;

/**
 * The Batwing: a jet its owner flies where they look.
 */
public class EntityBatwing extends ThematicVehicleEntity {

    public EntityBatwing(class_1937 world) {
        super(JL1.BATWING_ENTITY, world);
    }

    public EntityBatwing(class_1937 world, class_1657 owner) {
        super(JL1.BATWING_ENTITY, world, owner);
    }
}
