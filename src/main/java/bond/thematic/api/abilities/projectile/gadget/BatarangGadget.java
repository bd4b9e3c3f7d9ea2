/*
 * Deals a flat 4 damage through the gadget's shared damage helper when the thrown batarang
 * collides.
 */
package bond.thematic.api.abilities.projectile.gadget;

import bond.thematic.api.registries.armors.gadget.ThematicGadget;
import bond.thematic.api.registries.entity.ThematicThrowableEntity;

import net.minecraft.class_239;

/**
 * A plain batarang: 4 damage to what it hits.
 */
public class BatarangGadget extends ThematicGadget {
    public BatarangGadget(String id, Type type, float cooldown) {
        super(id, type, cooldown);
    }

    @Override
    public void onCollision(ThematicThrowableEntity projectile, class_239 hitResult) {
        // The returned target is not needed here, since the plain batarang adds nothing on top of
        // the damage.
        damage(projectile, hitResult, 4.0F);
    }
}
