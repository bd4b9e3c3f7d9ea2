package bond.thematic.api.abilities.press;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;

/**
 * While held, a stream of flame shoots along the look; ThematicArmorRenderer raises the arm.
 */
public class AbilityFlamethrower extends ThematicAbility {
    public AbilityFlamethrower(String abilityId) {
        super(abilityId, AbilityType.HOLD);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        // No cooldown test: a hold starts only off cooldown, and its first tick puts the ability on cooldown.
        if (!playerEntity.method_37908().field_9236 && isHeldDown(playerEntity))
            shootParticle(playerEntity, class_2398.field_11240, 0.2F, (float) damage(playerEntity), (int) range(playerEntity) * 2, 0.8F);
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().range(10).damage(1).build();
    }
}
