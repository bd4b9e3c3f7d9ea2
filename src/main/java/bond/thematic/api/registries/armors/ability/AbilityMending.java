/*
 * On the server, once the cooldown is at zero, every damaged equipped stack loses amplifier points
 * of damage, never going below zero, and then the cooldown starts again.
 */
package bond.thematic.api.registries.armors.ability;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Mends the wearer's worn and held items: each cooldown every damaged one loses amplifier damage.
 */
public class AbilityMending extends ThematicAbility {
    public AbilityMending(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        if (playerEntity.method_37908().field_9236 || getCooldown(playerEntity) > 0) return;
        for (class_1799 stack : playerEntity.method_5743()) {
            // With the defaults, a stack at damage 5 drops to 4, and a stack at damage 1 drops to
            // 0, every 20 ticks.
            if (stack.method_7963()) stack.method_7974(Math.max(0, stack.method_7919() - amplifier(playerEntity)));
        }
        setCooldown(playerEntity, cooldown(playerEntity));
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().amplifier(1).cooldown(20).build();
    }
}
