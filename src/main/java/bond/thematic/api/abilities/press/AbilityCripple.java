/*
 * Server-side press ability that acts on one target. It uses the entity from getTarget if it is
 * living and within range; otherwise it takes the closest living entity from selectClosestTarget.
 * It then calls affect and adds the cooldown. Subclasses override affect and may call strike for
 * damage, while target choice and cooldown handling stay here.
 */
package bond.thematic.api.abilities.press;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Cripples the locked target, or else the closest one in range. Single-target press abilities
 * extend this and change only what happens to the target.
 */
public class AbilityCripple extends ThematicAbility {
    public AbilityCripple(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        // The client side and an active cooldown both exit before any effect, so the ability runs
        // once, on the server.
        if (playerEntity.method_37908().field_9236 || getCooldown(playerEntity) > 0) return;

        double range = range(playerEntity);
        // The locked target must be within the same range used for the search: with the default
        // range 5, a locked target 7 away is skipped and the closest entity within 5 is used.
        class_1309 target = getTarget(playerEntity) instanceof class_1309 locked && locked.method_5739(playerEntity) <= range
                ? locked : selectClosestTarget(playerEntity, range, range, range, true);
        // With no target, no cooldown is charged, so the player can press again at once.
        if (target == null) return;

        affect(playerEntity, target);
        // The cooldown is added only after affect has run on a found target.
        incrementCooldown(playerEntity, cooldown(playerEntity));
    }

    protected void affect(class_1657 playerEntity, class_1309 target) {
        // Default effect: CRIPPLE at amplifier 1 for the ability's duration.
        target.method_6092(new class_1293(ThematicStatusEffects.CRIPPLE, duration(playerEntity), 1));
    }

    /** Damages the target by the ability's damage, as the player. */
    protected void strike(class_1657 playerEntity, class_1309 target) {
        // The damage source is built from the player, so subclass hits are credited to them.
        target.method_5643(playerEntity.method_48923().method_48802(playerEntity), (float) damage(playerEntity));
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().cooldown(20).duration(5).range(5).build();
    }
}
