/*
 * A piercing frost projectile on ThematicThrowableEntity. It adds the mod's FREEZE effect to each
 * victim it hurts and trails FREEZE_PARTICLE; the base class handles flight, damage and lifetime.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.entity.ThematicThrowableEntity;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2394;

/**
 * A stream of frost: what it passes takes the damage and freezes for 3 seconds.
 */
public class EntityFrostBreath extends ThematicThrowableEntity {

    public EntityFrostBreath(class_1937 world) {
        super(ThematicEntities.FROST_BREATH_ENTITY_ENTITY_TYPE, world);
    }

    public EntityFrostBreath(class_1937 world, class_1309 owner, float damage) {
        super(ThematicEntities.FROST_BREATH_ENTITY_ENTITY_TYPE, world, owner, damage);
    }

    @Override
    protected boolean pierces() {
        return true;
    }

    @Override
    protected void onHurt(class_1309 victim) {
        // 60 ticks is 3 seconds, and amplifier 0 is the first level. Applying it again while it
        // lasts restarts the effect rather than stacking it.
        victim.method_6092(new class_1293(ThematicStatusEffects.FREEZE, 60, 0));
    }

    @Override
    protected class_2394 trail() {
        return ThematicParticleTypes.FREEZE_PARTICLE;
    }
}
