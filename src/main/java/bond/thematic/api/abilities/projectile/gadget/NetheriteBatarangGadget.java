/*
 * Gives a thrown gadget its hit effect: each collision hands the projectile and the hit result to
 * the inherited damage helper with a fixed 8.0.
 */
package bond.thematic.api.abilities.projectile.gadget;

import bond.thematic.api.registries.armors.gadget.ThematicGadget;
import bond.thematic.api.registries.entity.ThematicThrowableEntity;

import net.minecraft.class_239;

/**
 * A netherite batarang: 8 damage to what it hits.
 */
public class NetheriteBatarangGadget extends ThematicGadget {
    public NetheriteBatarangGadget(String id, Type type, float cooldown) {
        super(id, type, cooldown);
    }

    @Override
    public void onCollision(ThematicThrowableEntity projectile, class_239 hitResult) {
        // The amount is a literal here, not an option.
        damage(projectile, hitResult, 8.0F);
    }
}
