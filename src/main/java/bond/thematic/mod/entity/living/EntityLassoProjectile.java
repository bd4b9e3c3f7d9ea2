package bond.thematic.mod.entity.living;

import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.entity.thrown.EntityChainThrow;

import net.minecraft.class_1309;
import net.minecraft.class_1937;

/**
 * A thrown lasso: like the chain, it catches the first entity it hurts and pulls it to the thrower.
 */
public class EntityLassoProjectile extends EntityChainThrow {

    public EntityLassoProjectile(class_1937 world) {
        super(ThematicEntities.LASSO_PROJECTILE_ENTITY_TYPE, world);
    }

    public EntityLassoProjectile(class_1937 world, class_1309 owner, float damage) {
        // Behaves exactly as EntityChainThrow; only the entity type differs.
        super(ThematicEntities.LASSO_PROJECTILE_ENTITY_TYPE, world, owner, damage);
    }
}
