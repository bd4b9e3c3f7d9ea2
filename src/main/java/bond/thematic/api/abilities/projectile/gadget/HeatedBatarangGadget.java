/*
 * Deals 5 damage to the entity hit and then sets it burning.
 */
package bond.thematic.api.abilities.projectile.gadget;

import bond.thematic.api.registries.armors.gadget.ThematicGadget;
import bond.thematic.api.registries.entity.ThematicThrowableEntity;

import net.minecraft.class_1309;
import net.minecraft.class_239;

/**
 * A heated batarang: 5 damage, and what it hits burns for 5 seconds.
 */
public class HeatedBatarangGadget extends ThematicGadget {
    public HeatedBatarangGadget(String id, Type type, float cooldown) {
        super(id, type, cooldown);
    }

    @Override
    public void onCollision(ThematicThrowableEntity projectile, class_239 hitResult) {
        class_1309 target = damage(projectile, hitResult, 5.0F);
        // The burn applies only when damage reports a living target; the argument 5 is the 5
        // seconds in the class comment.
        if (target != null) target.method_5639(5);
    }
}
