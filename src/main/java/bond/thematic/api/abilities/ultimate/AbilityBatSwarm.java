package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.mod.entity.living.EntityAngryBat;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Releases a swarm of angry bats at the player; they stay while the ability is active for the
 * duration and are gone after (EntityAngryBat reads it). Swarm abilities extend this.
 */
public class AbilityBatSwarm extends ThematicAbility {
    public AbilityBatSwarm(String abilityId) {
        super(abilityId, AbilityType.PRESS);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        // The base press always runs. The bats come only on the server and only when the ability
        // is off cooldown.
        if (playerEntity.method_37908().field_9236 || getCooldown(playerEntity) > 0) return;
        // Eight bats per press, each spawned at the player's eyes.
        for (int i = 0; i < 8; i++) {
            EntityAngryBat bat = new EntityAngryBat(playerEntity.method_37908(), playerEntity);
            bat.method_33574(playerEntity.method_33571());
            playerEntity.method_37908().method_8649(bat);
        }
        // The counter holds the swarm's time while active, as in AbilityEnhancedReflexes.
        setActive(playerEntity, getId(), duration(playerEntity), true);
    }

    @Override
    public DefaultOptions getDefaultData() {
        // Duration 15 is how long the bats stay. Cooldown 600 is the long wait after.
        return new DefaultOptions.Builder().cooldown(600).duration(15).build();
    }
}
