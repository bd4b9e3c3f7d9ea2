/*
 * Deals 4 damage to the entity hit and then shocks it for 60 ticks.
 */
package bond.thematic.api.abilities.projectile.gadget;

import bond.thematic.api.registries.armors.gadget.ThematicGadget;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.entity.ThematicThrowableEntity;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_239;

/**
 * An electric batarang: 4 damage, and what it hits is shocked for 3 seconds.
 */
public class ElectricBatarang extends ThematicGadget {
    public ElectricBatarang(String id, Type type, float cooldown) {
        super(id, type, cooldown);
    }

    @Override
    public void onCollision(ThematicThrowableEntity projectile, class_239 hitResult) {
        // damage hands back the living entity it hurt, or null, and that is how the shock finds
        // its target.
        class_1309 target = damage(projectile, hitResult, 4.0F);
        // Null skips the shock; 60 ticks is the 3 seconds stated in the class comment.
        if (target != null) target.method_6092(new class_1293(ThematicStatusEffects.SHOCK, 60, 0));
    }
}
