/*
 * Grants invisibility for the configured duration on a server-side press, then locks the ability
 * until the effect and its cooldown have both run out.
 */
package bond.thematic.api.abilities.press.utility.toggle;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Turns the player invisible for the duration.
 */
public class AbilityInvisibility extends ThematicAbility {
    public AbilityInvisibility(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        // Client calls and presses during cooldown stop here, so the effect is applied only once
        // per cycle on the server.
        if (playerEntity.method_37908().field_9236 || getCooldown(playerEntity) > 0) return;
        playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5905, duration(playerEntity), 0, false, false));
        // The cooldown includes the effect's own length: with defaults 15 and 20, the next press
        // waits 15 + 20 = 35.
        incrementCooldown(playerEntity, duration(playerEntity) + cooldown(playerEntity));
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().cooldown(20).duration(15).build();
    }
}
