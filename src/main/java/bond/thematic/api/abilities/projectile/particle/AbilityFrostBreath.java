package bond.thematic.api.abilities.projectile.particle;

import bond.thematic.api.abilities.projectile.throwable.ParticleSpray;
import bond.thematic.mod.entity.living.EntityFrostBreath;

import net.minecraft.class_1657;

/**
 * While held, breathes a stream of frost along the look that freezes what it passes.
 */
public class AbilityFrostBreath extends ParticleSpray {
    public AbilityFrostBreath(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected void spray(class_1657 playerEntity) {
        // One frost entity per held tick, at the default 0.8 blocks per tick. AbilityIceVision
        // reuses this with a faster speed.
        stream(playerEntity, new EntityFrostBreath(playerEntity.method_37908(), playerEntity, (float) damage(playerEntity)));
    }
}
