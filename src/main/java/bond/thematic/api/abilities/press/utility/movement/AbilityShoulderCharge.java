package bond.thematic.api.abilities.press.utility.movement;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

/**
 * Charges along the look; the first target met while the charge lasts is hit and thrown, which
 * ends the charge. Charging abilities extend this and change the aim or the hit.
 */
public class AbilityShoulderCharge extends ThematicAbility {
    public AbilityShoulderCharge(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        super.press(playerEntity, armorStack);
        if (playerEntity.method_37908().field_9236 || getCooldown(playerEntity) > 0) return;
        class_243 direction = direction(playerEntity);
        if (direction == null) return;

        // The velocity is replaced by 1.5 times the direction, and the flag sends it to the
        // client.
        playerEntity.method_18799(direction.method_1021(1.5));
        playerEntity.field_6037 = true;
        // The counter holds the charge time while active, as in AbilityEnhancedReflexes.
        setActive(playerEntity, getId(), duration(playerEntity), true);
    }

    /** The look, flattened to the ground; null cancels the charge. */
    protected class_243 direction(class_1657 playerEntity) {
        // A look straight up or down gives zero rather than null, so the charge still starts but
        // the player does not move.
        return playerEntity.method_5720().method_18805(1, 0, 1).method_1029();
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);
        if (playerEntity.method_37908().field_9236 || !isActive(playerEntity, getId())) return;

        // On every server tick while the charge is active, the closest target within 1 on each
        // axis is hit.
        class_1309 target = selectClosestTarget(playerEntity, 1, 1, 1, false);
        if (target != null) {
            hit(playerEntity, target);
            // One hit ends the charge and starts the cooldown, so a charge hits at most once.
            setActive(playerEntity, getId(), cooldown(playerEntity), false);
        }
    }

    protected void hit(class_1657 playerEntity, class_1309 target) {
        target.method_5643(playerEntity.method_48923().method_48802(playerEntity), (float) damage(playerEntity));
        // The target takes the player's own velocity plus 0.5 up.
        target.method_18799(playerEntity.method_18798().method_1031(0, 0.5, 0));
        target.field_6037 = true;
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().cooldown(10).duration(1).damage(6).build();
    }
}
