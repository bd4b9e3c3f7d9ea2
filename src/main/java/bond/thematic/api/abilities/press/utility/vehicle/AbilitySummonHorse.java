package bond.thematic.api.abilities.press.utility.vehicle;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.mod.entity.vehicle.OwnedHorseEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Summons the player's own horse at the player. Summoning abilities extend this and change only
 * what they summon.
 */
public class AbilitySummonHorse extends ThematicAbility {
    public AbilitySummonHorse(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        // Only spawns on the server, and only while this ability has no cooldown.
        if (playerEntity.method_37908().field_9236 || getCooldown(playerEntity) > 0) return;
        class_1297 summoned = summon(playerEntity);
        // A null summon skips both the spawn and the cooldown.
        if (summoned == null) return;

        // The spawn happens only on the server, after the client and cooldown checks above.
        playerEntity.method_37908().method_8649(summoned);
        // The cooldown is charged only once an entity has actually been added to the world.
        incrementCooldown(playerEntity, cooldown(playerEntity));
    }

    /** The entity to spawn, placed at the player; null spawns nothing. */
    protected class_1297 summon(class_1657 playerEntity) {
        return new OwnedHorseEntity(playerEntity.method_37908(), playerEntity);
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().cooldown(30).build();
    }
}
