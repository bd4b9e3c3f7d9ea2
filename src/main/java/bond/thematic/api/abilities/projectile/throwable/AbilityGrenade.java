package bond.thematic.api.abilities.projectile.throwable;

import bond.thematic.api.abilities.press.utility.vehicle.AbilitySummonHorse;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.mod.entity.thrown.EntityGrenade;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

/**
 * Throws a grenade along the look; the entity does the rest where it lands. Throwing abilities
 * extend this and change only what they throw and how fast.
 */
public class AbilityGrenade extends AbilitySummonHorse {
    public AbilityGrenade(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    protected class_1297 summon(class_1657 playerEntity) {
        // Damage is read when thrown and handed to the entity. Later option changes do not reach
        // an entity in flight.
        return launch(playerEntity, thrown(playerEntity, (float) damage(playerEntity)), speed());
    }

    /** The entity thrown; its constructor places it at the player's eyes. */
    protected class_1297 thrown(class_1657 playerEntity, float damage) {
        return new EntityGrenade(playerEntity.method_37908(), playerEntity, damage);
    }

    /** Blocks per tick. */
    protected double speed() {
        return 1.0;
    }

    /** Sets the entity moving along the owner's look at the speed. */
    public static class_1297 launch(class_1309 owner, class_1297 entity, double speed) {
        // The look vector scaled by speed. At speed 1.5, a look straight ahead gives a velocity of
        // length 1.5.
        entity.method_18799(owner.method_5720().method_1021(speed));
        return entity;
    }

    @Override
    public DefaultOptions getDefaultData() {
        // Throwers inherit cooldown 100 and damage 8 unless they override these.
        return new DefaultOptions.Builder().cooldown(100).damage(8).build();
    }
}
