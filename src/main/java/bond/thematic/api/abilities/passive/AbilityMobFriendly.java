/*
 * Each server tick, every mob among aoeTargets within range whose current target is the wearer is
 * passed to affect. By default affect clears the target; subclasses replace affect to act on those
 * mobs in other ways.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Mobs within range that target the wearer lose interest. Others that act on those mobs extend this
 * and change affect.
 */
public class AbilityMobFriendly extends ThematicAbility {
    public AbilityMobFriendly(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        if (playerEntity.method_37908().field_9236) return;
        aoeTargets(playerEntity, range(playerEntity)).forEach(entity -> {
            // Mobs targeting anyone else, and entities that are not mobs, are skipped.
            if (entity instanceof class_1308 mob && mob.method_5968() == playerEntity) affect(mob);
        });
    }

    protected void affect(class_1308 mob) {
        // Because the check runs every tick, a mob that targets the wearer again is cleared on the
        // next tick while it stays in range.
        mob.method_5980(null);
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().range(16.0).build();
    }
}
