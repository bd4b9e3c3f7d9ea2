/*
 * Strikes back at attackers while the ability is held, after a wind-up. tick lowers the per-player
 * integer "buzzer_parry" from 5 toward 0 while held and resets it to 5 otherwise, and the damage
 * callback only strikes back once the counter is 0. A strike gives the attacker FLASHED and SHOCK,
 * deals damage(playerEntity) to it, ends the hold, starts the cooldown and spawns a ring of
 * SHOCK_PARTICLE_2. suffix shows the same counter to the player.
 */
package bond.thematic.api.abilities.press.utility.parry;

import bond.thematic.api.callbacks.PlayerDamageCallback;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.CircleParticle;
import bond.thematic.api.registries.particle.ThematicParticleTypes;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

public class AbilityBuzzerParry extends ThematicAbility {
    public AbilityBuzzerParry(String id) {
        super(id, AbilityType.HOLD);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();

        PlayerDamageCallback.EVENT.register((armor, armorStack, playerEntity, source, amount) -> {
            // The callback returns nothing, so it never changes the incoming hit; it only reacts
            // to it. Hits whose method_5526() is a class_1676 are ignored entirely.
            if (!playerEntity.method_37908().method_8608()) {
                if (source.method_5526() instanceof class_1676) return;

                class_1297 sourceEntity = source.method_5529();
                if (sourceEntity instanceof class_1309 attacker) {
                    if (ThematicAbility.isHeldDown(playerEntity, getId())) {
                        if (getInteger(playerEntity, "buzzer_parry") <= 0) {
                            // Both effects take duration(playerEntity) as their length with an
                            // amplifier argument of 1.
                            attacker.method_6092(new class_1293(ThematicStatusEffects.FLASHED, duration(playerEntity), 1, false, false));
                            attacker.method_6092(new class_1293(ThematicStatusEffects.SHOCK, duration(playerEntity), 1, false, false));
                            attacker.method_5643(playerEntity.method_48923().method_48802(playerEntity), (float)damage(playerEntity));
                            // Storing 5 here re-arms the wind-up at once rather than waiting for
                            // tick to see the released hold.
                            storeInteger(playerEntity, "buzzer_parry", 5);
                            ThematicAbility.setActive(playerEntity, getId(), cooldown(playerEntity), false);
                            stopHolding(playerEntity, getId());
                            ThematicParticleTypes.CIRCLE_PARTICLE_SYSTEM.spawn(playerEntity.method_37908(), playerEntity.method_19538(), new CircleParticle(3, 3, 48, ThematicParticleTypes.SHOCK_PARTICLE_2));
                        }
                    }
                }
            }
        });
    }

    @Override
    public void tick(class_1657 playerEntity, class_1799 armorStack, boolean tickCooldown) {
        super.tick(playerEntity, armorStack, tickCooldown);

        if (playerEntity.method_37908().field_9236)
            return;

        if (isBlocked(playerEntity))
            return;

        // While the cooldown is above zero and the ability is not active, the counter stays frozen
        // at its last value.
        if (getCooldown(playerEntity) > 0 && !isActive(playerEntity, getId()))
            return;

        if (ThematicAbility.isHeldDown(playerEntity, getId())) {
            int animTime = getInteger(playerEntity, "buzzer_parry");
            // Worked example: release stores 5, then held ticks store 4, 3, 2, 1, 0. The fifth
            // held tick makes the parry ready, and the floor keeps it at 0 after that.
            animTime--;
            if (animTime < 0)
                animTime = 0;
            storeInteger(playerEntity, "buzzer_parry", animTime);
        } else {
            storeInteger(playerEntity, "buzzer_parry", 5);
        }
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // Any non-empty field_6173 stack blocks the ability before the base rule is asked.
        if (!livingEntity.method_6118(class_1304.field_6173).method_7960()) return true;
        return super.isBlocked(livingEntity);
    }

    @Override
    public boolean blockMovement(class_1309 livingEntity) {
        if (ThematicAbility.isHeldDown(livingEntity, getId()))
            return true;
        return super.blockMovement(livingEntity);
    }

    @Override
    public class_2561 suffix(class_1657 player) {
        if (isHeldDown(player)) {
            // While held, the suffix shows " - (READY)" in field_1060 formatting at 0; otherwise
            // it shows the remaining count, for example " - (3)".
            int buzzerParry = getInteger(player, "buzzer_parry");
            if (buzzerParry <= 0)
                return class_2561.method_30163(" - (READY)").method_27661().method_27692(class_124.field_1060);
            return class_2561.method_30163(" - (" + getInteger(player, "buzzer_parry") + ")");
        }

        return super.suffix(player);
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().cooldown(15).build();
    }
}
