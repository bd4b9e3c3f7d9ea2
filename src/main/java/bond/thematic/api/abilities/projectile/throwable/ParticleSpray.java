package bond.thematic.api.abilities.projectile.throwable;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * While held, a stream shoots along the look every tick: by default dust of the suit's colour
 * that damages what it hits. Held streams extend this and change what is shot.
 */
public class ParticleSpray extends ThematicAbility {
    public ParticleSpray(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        // The spray runs before super.tick, so a held tick fires before the base bookkeeping. Only
        // the server sprays.
        if (!playerEntity.method_37908().field_9236 && isHeldDown(playerEntity)) spray(playerEntity);
        super.tick(playerEntity, armorStack, tickCooldown);
    }

    protected void spray(class_1657 playerEntity) {
        // The colour option is one decimal number, split into red, green and blue for the dust.
        int[] rgb = ThematicHelper.decimalToRGB(options().color());
        // The cast binds before the doubling, so the default range of 10 gives 20. The speed() of
        // a subclass reaches the dust too.
        shootParticle(playerEntity, ThematicParticleTypes.createColoredDustParticle(rgb[0], rgb[1], rgb[2], 1F), 0.2F,
                (float) damage(playerEntity), (int) range(playerEntity) * 2, (float) speed());
    }

    /** Shoots the entity along the look at the stream's speed. */
    protected void stream(class_1657 playerEntity, class_1297 entity) {
        // Spawned already moving, so the entity never sits still for a tick.
        playerEntity.method_37908().method_8649(AbilityGrenade.launch(playerEntity, entity, speed()));
    }

    /** Blocks per tick. */
    protected double speed() {
        return 0.8;
    }

    @Override
    public DefaultOptions getDefaultData() {
        // Dust defaults: range 10, damage 1, no cooldown given.
        return new DefaultOptions.Builder().range(10).damage(1).build();
    }
}
