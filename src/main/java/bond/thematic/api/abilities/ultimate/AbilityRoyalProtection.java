/*
 * While the ability is held, each tick renews field_5907 on the player at amplifier(playerEntity).
 * The amplifier defaults to 2.
 */
package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * While held, the player is guarded: resistance (amplifier), renewed every tick.
 */
public class AbilityRoyalProtection extends ThematicAbility {
    public AbilityRoyalProtection(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        // The effect lasts only 5 ticks but is given again every tick while held, so it runs out
        // soon after release. It is skipped wherever field_9236 is true.
        if (!playerEntity.method_37908().field_9236 && isHeldDown(playerEntity))
            playerEntity.method_6092(new class_1293(ThematicStatusEffects.field_5907, 5, amplifier(playerEntity), false, false));
    }

    @Override
    public DefaultOptions getDefaultData() {
        // Only the amplifier is set here. AbilityStatusEffect also sets duration and cooldown, so
        // here they keep whatever the builder leaves them at.
        return new DefaultOptions.Builder().amplifier(2).build();
    }
}
