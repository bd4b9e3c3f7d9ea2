package bond.thematic.mod.entity.vehicle;

import bond.thematic.api.registries.entity.ThematicVehicleEntity;
import bond.thematic.mod.collections.jl.JL1;

import net.minecraft.class_1657;
import net.minecraft.class_1937;

/**
 * Green Arrow's arrow plane: a plane its owner flies where they look.
 */
public class EntityArrowPlane extends ThematicVehicleEntity {

    public EntityArrowPlane(class_1937 world) {
        super(JL1.ARROW_PLANE, world);
    }

    /**
     * Owner constructor, which the summon below uses.
     */
    public EntityArrowPlane(class_1937 world, class_1657 owner) {
        super(JL1.ARROW_PLANE, world, owner);
    }

    /**
     * Summons a plane at the player, who boards it on its first tick.
     */
    public static void spawn(class_1657 player) {
        // Spawned in the player's own world. Boarding is left to the plane's first tick.
        player.method_37908().method_8649(new EntityArrowPlane(player.method_37908(), player));
    }
}
