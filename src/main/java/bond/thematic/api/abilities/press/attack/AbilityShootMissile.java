/*
 * On a server-side press with no cooldown left, launches an EntityMissile from the player's eyes.
 * The missile carries the ability's damage and the generic effect, homes on the locked living
 * target when there is one, and flies along the look. The cooldown starts after launch; the
 * defaults are cooldown 10 and damage 8.
 */
package bond.thematic.api.abilities.press.attack;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.effect.AbilityEffectRegistry;
import bond.thematic.mod.entity.living.EntityMissile;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Fires a missile from the eyes along the look, homing on the locked target when there is one.
 */
public class AbilityShootMissile extends ThematicAbility {
    public AbilityShootMissile(String abilityId) {
        // The type is always PRESS, so callers pass only the id.
        super(abilityId, AbilityType.PRESS);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        if (playerEntity.method_37908().field_9236 || getCooldown(playerEntity) > 0) return;
        EntityMissile missile = new EntityMissile(playerEntity.method_37908(), playerEntity, (float) damage(playerEntity),
                List.of(AbilityEffectRegistry.GENERIC_EFFECT));
        // The position is set after construction, so the missile leaves from eye height.
        missile.method_33574(playerEntity.method_33571());
        // Only a living target is handed to the missile; anything else, or no target, leaves it
        // flying straight.
        if (getTarget(playerEntity) instanceof class_1309 target) missile.setTarget(target);
        missile.method_18799(playerEntity.method_5720().method_1021(1.5));
        playerEntity.method_37908().method_8649(missile);
        // The cooldown starts once per launched missile.
        incrementCooldown(playerEntity, cooldown(playerEntity));
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().cooldown(10).damage(8).build();
    }
}
