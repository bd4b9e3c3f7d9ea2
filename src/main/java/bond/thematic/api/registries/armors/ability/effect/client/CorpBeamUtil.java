package bond.thematic.api.registries.armors.ability.effect.client;

import bond.thematic.api.abilities.corp.CorpsType;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.util.ThematicHelper;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_243;
import net.minecraft.class_2390;
import net.minecraft.class_746;

/**
 * The beam as its own caster sees it: the armor layer draws it for everyone else, while in first
 * person a line of dust in the corps colour runs from the eyes along the look to the beam's range.
 */
public final class CorpBeamUtil {
    /**
     * Each call registers another tick listener, so call it once per ability id.
     */
    public static void registerEvents(String abilityId) {
        // The dust is built once at registration, not on every tick.
        class_2390 dust = dust(corps(abilityId));
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            class_746 player = client.field_1724;
            // Only the local player's own beam is drawn here, and only while its key is held.
            if (player == null || !ThematicAbility.isHeldDown(player, abilityId)) return;
            ThematicAbility beam = ThematicHelper.getAbility(player, abilityId);
            if (beam == null) return;
            class_243 eyes = player.method_33571();
            class_243 look = player.method_5720();
            // One dust point per whole block of range, starting 1 block from the eyes. A range of
            // 10.5 gives 10 points, and a range below 1 gives none.
            for (int i = 1; i <= beam.range(player); i++) {
                class_243 point = eyes.method_1019(look.method_1021(i));
                player.method_37908().method_8406(dust, point.field_1352, point.field_1351, point.field_1350, 0, 0, 0);
            }
        });
    }

    /** The corps whose prefix starts the ability id ("willpower_beam" is GREEN); GREEN if none. */
    static CorpsType corps(String abilityId) {
        for (CorpsType type : CorpsType.values()) {
            // The prefix must be followed by "_", so a bare prefix with no underscore after it
            // falls through to GREEN.
            if (abilityId.startsWith(type.getPrefix() + "_")) return type;
        }
        return CorpsType.GREEN;
    }

    static class_2390 dust(CorpsType type) {
        int color = type.getColor().getColor();
        // Splits a 0xRRGGBB colour into channels, so 0x33CC66 gives 51, 204 and 102. Any bits
        // above the low 24 are dropped.
        return ThematicParticleTypes.createColoredDustParticle(color >> 16 & 255, color >> 8 & 255, color & 255, 1F);
    }
}
