package bond.thematic.api.abilities.press.attack;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.mod.entity.living.EntityLightningThrow;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public class AbilityLightningThrow extends ThematicAbility {
    public AbilityLightningThrow(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);

        // While cooldown is above zero a new projectile spawns every tick and the counter (counted
        // down by super.tick) drops by one, so the cooldown value doubles as the burst length in
        // ticks.
        if (getCooldown(playerEntity) > 0) {
            // The trailing 1, 0, 0 are passed as given to the projectile constructor.
            EntityLightningThrow lightningThrownEntity = new EntityLightningThrow(playerEntity.method_37908(), playerEntity, (float) damage(playerEntity), 1, 0, 0);
            lightningThrownEntity.method_5814(playerEntity.method_23317(), playerEntity.method_23318() + 0.5, playerEntity.method_23321());
            playerEntity.method_37908().method_8649(lightningThrownEntity);
        }
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);

        // Starts the burst only when idle; pressing during a burst does nothing.
        if (!playerEntity.method_37908().field_9236 && getCooldown(playerEntity) <= 0) {
            playerEntity.method_23667(playerEntity.method_6058(), true);
            incrementCooldown(playerEntity, cooldown(playerEntity));
        }
    }
}
