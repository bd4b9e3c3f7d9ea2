package bond.thematic.api.abilities.projectile.throwable;

import bond.thematic.mod.entity.living.EntityCanaryCry;

import net.minecraft.class_1657;

/**
 * While held, a sonic scream rolls out along the look, hitting and throwing back what it passes.
 */
public class AbilityCanaryCry extends ParticleSpray {
    public AbilityCanaryCry(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected void spray(class_1657 playerEntity) {
        // One scream per held tick, at the default 0.8 blocks per tick. The damage option is read
        // each time.
        stream(playerEntity, new EntityCanaryCry(playerEntity.method_37908(), playerEntity, (float) damage(playerEntity)));
    }
}
