/*
 * A piercing sonic projectile that reuses ThematicThrowableEntity for flight, damage and lifetime.
 * It overrides only three hooks: passing on through victims, a knockback on each one hurt, and the
 * CRY particle trail.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.ThematicThrowableEntity;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2394;

/**
 * A sonic scream as wide as its 12.5-block box: what it passes takes the damage and is thrown back.
 */
public class EntityCanaryCry extends ThematicThrowableEntity {

    public EntityCanaryCry(class_1937 world) {
        super(ThematicEntities.CANARY_CRY_ENTITY_ENTITY_TYPE, world);
    }

    public EntityCanaryCry(class_1937 world, class_1309 owner, float damage) {
        super(ThematicEntities.CANARY_CRY_ENTITY_ENTITY_TYPE, world, owner, damage);
    }

    @Override
    protected boolean pierces() {
        return true;
    }

    @Override
    protected void onHurt(class_1309 victim) {
        // Pushes the victim along the cry's horizontal motion at twice its speed, plus a fixed 0.4
        // upward. For example, velocity (1.5, 0, -0.5) adds (3, 0.4, -1) to the victim.
        victim.method_5762(method_18798().field_1352 * 2, 0.4, method_18798().field_1350 * 2);
    }

    @Override
    protected class_2394 trail() {
        return ThematicParticleTypes.CRY;
    }
}
