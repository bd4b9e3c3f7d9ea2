/*
 * Spawns the volley only on the server and only while the cooldown is zero, then starts the
 * cooldown once for the whole volley; the default cooldown is 100.
 */
package bond.thematic.api.abilities.weapon.effect;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1657;
import net.minecraft.class_1667;
import net.minecraft.class_1799;

/**
 * Looses a hurricane of five arrows at once, fanned out along the look.
 */
public class AbilityHurricaneBow extends ThematicAbility {
    public AbilityHurricaneBow(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        // The check comes after super.press, so super.press still runs on the client and while
        // cooling down; only the arrow spawning is skipped.
        if (playerEntity.method_37908().field_9236 || getCooldown(playerEntity) > 0) return;
        // side takes -20, -10, 0, 10 and 20, which gives five arrows whose yaw is offset from the
        // look by those amounts.
        for (int side = -20; side <= 20; side += 10) {
            class_1667 arrow = new class_1667(playerEntity.method_37908(), playerEntity);
            // Every arrow keeps the player's pitch and uses roll 0, speed 3 and spread 1.
            arrow.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454() + side, 0, 3, 1);
            playerEntity.method_37908().method_8649(arrow);
        }
        // Called once after the loop, so one press costs one cooldown, not five.
        incrementCooldown(playerEntity, cooldown(playerEntity));
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().cooldown(100).build();
    }
}
