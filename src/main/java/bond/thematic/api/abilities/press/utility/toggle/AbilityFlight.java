/*
 * Gives armor wearers a toggled flight ability, built entirely from server-side event hooks
 * registered in serverEvents before the parent's own registrations. A damage hook returns true for
 * wearers when the damage source carries either of two damage-type tags. Damage dealt by another
 * player switches the ability off, following a cooldown rule. On every server tick, each player
 * with armor and the ability active has their velocity steered along their look vector while
 * method_6128 holds. The abilities, flying and fall-flying callbacks allow flight only at zero
 * cooldown, except that two of them also accept an active solar_absorption.
 */
package bond.thematic.api.abilities.press.utility.toggle;

import bond.thematic.api.abilities.ultimate.AbilitySolarAbsorption;
import bond.thematic.api.callbacks.AbilityCallback;
import bond.thematic.api.callbacks.EntityDamageCallback;
import bond.thematic.api.callbacks.FallFlyingCallback;
import bond.thematic.api.callbacks.FlyingCallback;
import bond.thematic.api.callbacks.PlayerDamageCallback;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.util.ThematicHelper;

import com.funalex.themAnim.api.layered.KeyframeAnimationPlayer;
import com.funalex.themAnim.api.layered.ModifierLayer;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_8103;

public class AbilityFlight extends ThematicAbility {

    private static ModifierLayer<KeyframeAnimationPlayer> flightLayer;
    private String lastFlightAnimation = null;
    private long lastAnimationTime = 0;
    private static final long ANIMATION_COOLDOWN_MS = 150;
    private static final double VERTICAL_THRESHOLD = 0.025;
    private static final double HORIZONTAL_THRESHOLD = 0.01;
    private static final double FORWARD_THRESHOLD = 0.025;
    /**
     * Both defaults are zero, so the gates below depend only on the per-player value returned by
     * getCooldown and on the active flag.
     */
    @Override public DefaultOptions getDefaultData() { return new DefaultOptions.Builder().cooldown(0).duration(0).build(); }
    public AbilityFlight(String ability, AbilityType type) {
        super(ability, type);
    }

    @Override
    public void serverEvents() {
        // Non-players always give false. For a player, the result is true only when the source has
        // one of the two class_8103 tags and the player has this ability.
        EntityDamageCallback.EVENT.register((victim, source, amount) -> {
            if (!(victim instanceof class_1657 playerEntity)) return false;

            if (source.method_48789(class_8103.field_42250) || source.method_48789(class_8103.field_42255))
                return hasAbility(playerEntity, this.getId());

            return false;
        });

        // Being hit by another player knocks the wearer out of flight
        PlayerDamageCallback.EVENT.register((armor, armorStack, player, source, amount) -> {
            if (armor == null || !hasAbility(player, this.getId())) return;
            // Runs on the server only, so the toggle and the velocity change happen once, not on
            // both sides.
            if (player.method_37908().field_9236) return;
            class_1297 sourceEntity = source.method_5529();
            // Solar_absorption is checked on the attacker, not on the victim. An attacker with it
            // active leaves the victim's flight untouched.
            if (sourceEntity instanceof class_1657 playerEntity && !AbilitySolarAbsorption.isActive(playerEntity, "solar_absorption")) {
                int currentCooldown = this.getCooldown(player);
                // With the victim off cooldown, the ability is switched off and gravity (the
                // game's 0.08 a tick) is subtracted from their vertical velocity. Otherwise it is
                // only switched off while the cooldown plus 60 stays at most 400.
                if (currentCooldown <= 0) {
                    setActive(player, this.getId(), this.cooldown(player), false);
                    player.method_18799(player.method_18798().method_1023(0, 0.08, 0));
                } else {
                    if (currentCooldown + 60 <= 400) setActive(player, this.getId(), this.cooldown(player), false);
                }
            }
        });
        // The ability acts only through this per-tick loop over all online players. Players
        // without armor, or with the ability toggled off, are skipped.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            server.method_3760().method_14571().forEach(playerEntity -> {
                if (ThematicHelper.getArmor(playerEntity) == null || !isActive(playerEntity, this.getId())) return;
                if (playerEntity.method_6128()) {
                    // The halving and the doubling cancel out, so speed is the helper value
                    // clamped to 0.5..14. For example, a helper value of 20 gives 14, and a helper
                    // value of 0.2 gives 0.5.
                    double speed = ThematicHelper.getSpeed(playerEntity) / 2.0;
                    speed *= 2;
                    if (speed < 0.5) {
                        speed = 0.5;
                    }
                    if (speed > 14) {
                        speed = 14;
                    }

                    class_243 look = playerEntity.method_5720();

                    double c = 0.4;
                    double d = 1.5;
                    double e = 0.1;

                    // All three factors grow with speed. At speed 1 they stay at 0.4, 1.5 and 0.1.
                    // At speed 2 they become 0.8, 3 and 0.2.
                    c *= speed;
                    d *= speed;
                    e *= speed;

                    class_243 velocity = playerEntity.method_18798();
                    // Each axis gains look*e plus c times the gap between look*d and the current
                    // velocity. At speed 1, with look x = 1 and velocity x = 0, x gains 0.1 + (1.5
                    // - 0) * 0.4 = 0.7.
                    playerEntity.method_18799(velocity.method_1031(
                            (look.field_1352 * e) + ((look.field_1352 * d) - velocity.field_1352) * c,
                            (look.field_1351 * e) + ((look.field_1351 * d) - velocity.field_1351) * c,
                            (look.field_1350 * e) + ((look.field_1350 * d) - velocity.field_1350) * c));

                    playerEntity.field_6007 = true;
                    playerEntity.field_6037 = true;
                }

            });
        });
        // For wearers, field_7478 is true only at zero cooldown or with solar_absorption active.
        // Non-wearers lose the flag and have the value reset to 0.05 through method_7248. They get
        // the flag back only when method_7337 or method_7325 holds.
        AbilityCallback.ABILITY_CALLBACK_EVENT.register(((playerEntity, abilities) -> {
            if (hasAbility(playerEntity, this.getId())) {
                abilities.field_7478 = getCooldown(playerEntity) == 0 || isActive(playerEntity, "solar_absorption");
                return abilities;
            } else {
                abilities.field_7478 = false;
                abilities.method_7248(0.05F);
                if (!playerEntity.method_7337() && !playerEntity.method_7325()) return abilities;
                abilities.field_7478 = true;
                return abilities;
            }
        }));

        // Stricter than the fall-flying gate below, because an active solar_absorption does not
        // count here and the cooldown must be zero.
        FlyingCallback.EVENT.register((playerEntity -> ThematicHelper.getArmor(playerEntity) != null && isActive(playerEntity, this.getId()) && getCooldown(playerEntity) == 0));
        FallFlyingCallback.EVENT.register((livingEntity -> {
            // Non-players always get false.
            if (livingEntity instanceof class_1657 playerEntity)
                return ThematicHelper.getArmor(playerEntity) != null && isActive(playerEntity, this.getId()) && (getCooldown(playerEntity) == 0 || isActive(playerEntity, "solar_absorption"));
            return false;
        }));
        super.serverEvents();
    }


    @Override
    public void toggleOnEvent(class_1309 livingEntity) {
        super.toggleOnEvent(livingEntity);
    }
}
