/*
 * A piercing super-breath gust on ThematicThrowableEntity, using the super breath entity type.
 * Each victim it hurts is shoved along the gust's own heading. The trail is a vanilla particle
 * type.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.ThematicThrowableEntity;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_2398;

/**
 * A gust of super breath: what it passes takes the damage and is blown along with it.
 */
public class EntityShootingParticle extends ThematicThrowableEntity {

    public EntityShootingParticle(class_1937 world) {
        super(ThematicEntities.SUPER_BREATH_ENTITY_ENTITY_TYPE, world);
    }

    public EntityShootingParticle(class_1937 world, class_1309 owner, float damage) {
        super(ThematicEntities.SUPER_BREATH_ENTITY_ENTITY_TYPE, world, owner, damage);
    }

    @Override
    protected boolean pierces() {
        return true;
    }

    @Override
    protected void onHurt(class_1309 victim) {
        // Adds the gust's horizontal velocity unscaled, plus a 0.2 lift. That is half the lift and
        // half the push of the canary cry, so velocity (1, 0, 0) adds (1, 0.2, 0).
        victim.method_5762(method_18798().field_1352, 0.2, method_18798().field_1350);
    }

    @Override
    protected class_2394 trail() {
        return class_2398.field_28013;
    }
}
