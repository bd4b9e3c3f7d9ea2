/*
 * Server-side press that heals the wearer, grants a timed effect and then adds the cooldown. The
 * damage option is used as the heal amount, so a default press heals 8.
 */
package bond.thematic.api.abilities.press;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Catches a second wind: an instant heal and a burst of speed.
 */
public class AbilitySecondWind extends ThematicAbility {
    public AbilitySecondWind(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        // The client side and an active cooldown both return before the heal, so there is no heal
        // and no extra cooldown.
        if (playerEntity.method_37908().field_9236 || getCooldown(playerEntity) > 0) return;
        // The heal amount is the damage option cast to float.
        playerEntity.method_6025((float) damage(playerEntity));
        // field_5904 from ThematicStatusEffects at amplifier 1 for the ability's duration.
        playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5904, duration(playerEntity), 1));
        // The cooldown is added only after both the heal and the effect.
        incrementCooldown(playerEntity, cooldown(playerEntity));
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().cooldown(60).duration(5).damage(8).build();
    }
}
