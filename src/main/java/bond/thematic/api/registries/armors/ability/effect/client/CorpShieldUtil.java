package bond.thematic.api.registries.armors.ability.effect.client;

import bond.thematic.api.abilities.corp.CorpsType;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_2390;
import net.minecraft.class_746;

/**
 * The shield as the shielded player sees it: the armor layer draws the dome in third person, while
 * in first person a ring of dust in the corps colour circles the player as long as it holds.
 */
public final class CorpShieldUtil {
    /**
     * 16 points, 22.5 degrees apart, on a ring 1.5 blocks out, one block above the feet.
     */
    private static final int RING_POINTS = 16;
    private static final double RADIUS = 1.5;

    public static void registerEvents(String abilityId, CorpsType corpsType) {
        class_2390 dust = CorpBeamUtil.dust(corpsType);
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            class_746 player = client.field_1724;
            // Drawn while the ability is active, not merely while a key is held.
            if (player == null || !ThematicAbility.isActive(player, abilityId)) return;
            for (int i = 0; i < RING_POINTS; i++) {
                // Point i sits at angle 2πi/16, so i = 4 is a quarter turn, 1.5 blocks along +z.
                double angle = 2 * Math.PI * i / RING_POINTS;
                player.method_37908().method_8406(dust, player.method_23317() + Math.cos(angle) * RADIUS, player.method_23318() + 1, player.method_23321() + Math.sin(angle) * RADIUS, 0, 0, 0);
            }
        });
    }
}
