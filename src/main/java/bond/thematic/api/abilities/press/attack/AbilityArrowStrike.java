/*
 * On a server-side press with no cooldown left, spawns one arrow owned by the player and sends it
 * along the look, then starts the cooldown, which defaults to 6.
 */
package bond.thematic.api.abilities.press.attack;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1657;
import net.minecraft.class_1667;
import net.minecraft.class_1799;

/**
 * Shoots one fast arrow along the look.
 */
public class AbilityArrowStrike extends ThematicAbility {
    public AbilityArrowStrike(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        if (playerEntity.method_37908().field_9236 || getCooldown(playerEntity) > 0) return;
        class_1667 arrow = new class_1667(playerEntity.method_37908(), playerEntity);
        // The look vector has unit length, so the arrow's speed is 5, against 3 for each arrow of
        // AbilityArrowBlitz.
        arrow.method_18799(playerEntity.method_5720().method_1021(5));
        playerEntity.method_37908().method_8649(arrow);
        // Reaching this point means an arrow was spawned, so each shot costs one full cooldown.
        incrementCooldown(playerEntity, cooldown(playerEntity));
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().cooldown(6).build();
    }
}
