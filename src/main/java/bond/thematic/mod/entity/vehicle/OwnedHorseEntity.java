package bond.thematic.mod.entity.vehicle;

import bond.thematic.api.registries.entity.ThematicVehicleEntity;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * A summoned horse that only its owner rides, going the way they face.
 */
public class OwnedHorseEntity extends ThematicVehicleEntity {

    public OwnedHorseEntity(class_1937 world) {
        super(ThematicEntities.OWNED_HORSE_ENTITY, world);
    }

    public OwnedHorseEntity(class_1937 world, class_1657 owner) {
        // Owner constructor.
        super(ThematicEntities.OWNED_HORSE_ENTITY, world, owner);
    }

    /**
     * A horse: 30 health and half a vehicle's speed.
     */
    public static class_5132.class_5133 createHorseAttributes() {
        // Sets max health to 30 and movement speed to 0.3, on top of the vehicle defaults.
        return createVehicleAttributes().method_26868(class_5134.field_23716, 30.0).method_26868(class_5134.field_23719, 0.3);
    }

    @Override
    protected boolean followsPitch() {
        // Pitch is ignored, so looking up or down does not change its course.
        return false;
    }
}
