package bond.thematic.api.abilities.projectile.particle;

import bond.thematic.api.abilities.projectile.throwable.ParticleSpray;
import bond.thematic.mod.entity.living.EntityFireBreath;

import net.minecraft.class_1657;

/**
 * While held, breathes a stream of fire along the look that burns what it passes.
 */
public class AbilityFireBreath extends ParticleSpray {
    public AbilityFireBreath(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected void spray(class_1657 playerEntity) {
        // One fire entity per held tick, at the default 0.8 blocks per tick. The damage option is
        // read each time.
        stream(playerEntity, new EntityFireBreath(playerEntity.method_37908(), playerEntity, (float) damage(playerEntity)));
    }
}
