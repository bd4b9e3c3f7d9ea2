/*
 * Sets off an explosion of power 2 at the collision point, with the projectile passed as the
 * source entity.
 */
package bond.thematic.api.abilities.projectile.gadget;

import bond.thematic.api.registries.armors.gadget.ThematicGadget;
import bond.thematic.api.registries.entity.ThematicThrowableEntity;

import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;

/**
 * An explosive batarang: a power-2 explosion where it lands.
 */
public class ExplosiveBatarangGadget extends ThematicGadget {
    public ExplosiveBatarangGadget(String id, Type type, float cooldown) {
        super(id, type, cooldown);
    }

    @Override
    public void onCollision(ThematicThrowableEntity projectile, class_239 hitResult) {
        class_243 pos = hitResult.method_17784();
        // The explosion is created in the projectile's world at the exact hit coordinates; power
        // 2.0 and the other arguments are fixed, so every blast is the same.
        projectile.method_37908().method_8537(projectile, pos.field_1352, pos.field_1351, pos.field_1350, 2.0F, false, class_1937.class_7867.field_40888);
    }
}
