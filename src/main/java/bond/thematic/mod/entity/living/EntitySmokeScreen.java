/*
 * A pellet that flies as a ThematicThrowableEntity until onHit. onHit sets the landed flag, stops
 * it and turns off its gravity so it hangs where it struck. After that, every server tick blinds
 * the entities that around(3) returns. The smoke trail keeps drawing the cloud at that spot.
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
import net.minecraft.class_239;
import net.minecraft.class_243;

/**
 * A smoke pellet: where it lands it becomes a cloud for the rest of its 10 seconds, blinding
 * whoever its thrower may hit within 3 blocks.
 */
public class EntitySmokeScreen extends ThematicThrowableEntity {
    /**
     * Not written to saved data, so only the hook below ever sets it.
     */
    private boolean landed;

    public EntitySmokeScreen(class_1937 world) {
        super(ThematicEntities.SMOKE_SCREEN_ENTITY_ENTITY_TYPE, world);
    }

    public EntitySmokeScreen(class_1937 world, class_1309 owner, float damage) {
        super(ThematicEntities.SMOKE_SCREEN_ENTITY_ENTITY_TYPE, world, owner, damage);
    }

    @Override
    protected void onHit(class_239 hit) {
        landed = true;
        // Zero velocity together with no gravity keeps the cloud exactly at the impact point for
        // the rest of its life.
        method_18799(class_243.field_1353);
        method_5875(true);
    }

    @Override
    public void method_5773() {
        // The base tick runs first, so its movement and lifetime handling happen before the
        // blinding.
        super.method_5773();
        // Server only, because effects applied on the client would not stick. Each tick renews a
        // 40-tick blindness, so a victim stays blind while in range and sees again about 2 seconds
        // after leaving.
        if (landed && !method_37908().field_9236)
            around(3).forEach(victim -> victim.method_6092(new class_1293(ThematicStatusEffects.field_5919, 40, 0)));
    }

    @Override
    protected class_2394 trail() {
        return ThematicParticleTypes.SMOKE_PARTICLE;
    }
}
