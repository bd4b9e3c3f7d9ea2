package bond.thematic.api.registries.armors.ability.effect;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.minecraft.class_1657;
import net.minecraft.class_2390;
import net.minecraft.class_3218;

import org.joml.Vector3f;

/**
 * The burst that releases a charged ability: the player is thrown by the given velocity, the ability may go
 * on cooldown, and a cloud of dust in the given colour marks the release. Zero cooldown or particles skip
 * that part.
 */
public class ChargeEffect {
    public static void effect(class_1657 player, String abilityId, int cooldown, float velocityX, float velocityY, float velocityZ,
                              int red, int green, int blue, int particles) {
        // A cooldown of 0 or less leaves any current cooldown untouched.
        if (cooldown > 0) ThematicAbility.setCooldown(player, cooldown, abilityId);
        player.method_5762(velocityX, velocityY, velocityZ);
        player.field_6037 = true;
        // Dust spawns only through a class_3218 world; elsewhere the player is still thrown, with
        // no particles.
        if (particles > 0 && player.method_37908() instanceof class_3218 world) {
            // Each channel is divided by 255, so 255, 128, 0 gives 1.0, about 0.5 and 0.0. The
            // cloud is centred one block above the feet.
            world.method_14199(new class_2390(new Vector3f(red / 255F, green / 255F, blue / 255F), 1.0F),
                    player.method_23317(), player.method_23318() + 1, player.method_23321(), particles, 0.5, 1.0, 0.5, 0.0);
        }
    }
}
