/*
 * A piercing fire projectile built on ThematicThrowableEntity. Its only hooks are a burn on each
 * victim and a vanilla particle trail, while the base class handles flight and damage.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.ThematicThrowableEntity;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_2398;

/**
 * A stream of fire: what it passes takes the damage and burns for 4 seconds.
 */
public class EntityFireBreath extends ThematicThrowableEntity {

    public EntityFireBreath(class_1937 world) {
        super(ThematicEntities.FIRE_BREATH_ENTITY_TYPE, world);
    }

    public EntityFireBreath(class_1937 world, class_1309 owner, float damage) {
        super(ThematicEntities.FIRE_BREATH_ENTITY_TYPE, world, owner, damage);
    }

    /**
     * True lets one stream go on through a row of victims instead of stopping at the first.
     */
    @Override
    protected boolean pierces() {
        return true;
    }

    @Override
    protected void onHurt(class_1309 victim) {
        // The argument is in seconds, so 4 means 80 ticks of fire.
        victim.method_5639(4);
    }

    @Override
    protected class_2394 trail() {
        return class_2398.field_11240;
    }
}
