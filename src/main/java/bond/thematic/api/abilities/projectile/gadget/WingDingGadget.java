package bond.thematic.api.abilities.projectile.gadget;

import bond.thematic.api.registries.armors.gadget.ThematicGadget;
import bond.thematic.api.registries.entity.ThematicThrowableEntity;

import net.minecraft.class_239;

/**
 * A light bat- or owl-shaped throwing blade: 3 damage to what it hits.
 */
public class WingDingGadget extends ThematicGadget {
    public WingDingGadget(String id, Type type, float cooldown) {
        super(id, type, cooldown);
    }

    @Override
    public void onCollision(ThematicThrowableEntity projectile, class_239 hitResult) {
        // A flat 3, the lightest of these gadgets, against 4 for Nth and 8 for netherite. The
        // returned target is not used.
        damage(projectile, hitResult, 3.0F);
    }
}
