package bond.thematic.api.abilities.projectile.gadget;

import bond.thematic.api.registries.armors.gadget.ThematicGadget;
import bond.thematic.api.registries.entity.ThematicThrowableEntity;
import bond.thematic.mod.collections.jl.JL1;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_239;

/**
 * A bola: binds a hittable entity whose head slot is free, which it holds until the entity struggles free.
 */
public class BolaGadget extends ThematicGadget {
    public BolaGadget(String id, Type type, float cooldown) {
        super(id, type, cooldown);
    }

    @Override
    public void onCollision(ThematicThrowableEntity projectile, class_239 hitResult) {
        class_1309 target = hitTarget(projectile, hitResult);
        // The bola goes on only when the head slot is empty, so a worn helmet is never replaced
        // and a second bola does nothing.
        if (target != null && target.method_6118(class_1304.field_6169).method_7960())
            target.method_5673(class_1304.field_6169, JL1.BOLA_ITEM.method_7854());
    }
}
