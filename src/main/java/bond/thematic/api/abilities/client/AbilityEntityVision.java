/*
 * On the client, a listener runs at the end of each client tick. It sets the glowing flag of every
 * entity aoeTargets finds around the local player to the ability's active state, so turning the
 * toggle off clears the glow on entities still in range.
 */
package bond.thematic.api.abilities.client;

import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_746;

/**
 * Advanced vision, on the client only: while toggled on, the living entities within range are drawn
 * glowing for this player alone.
 */
public class AbilityEntityVision extends ThematicAbility {
    public AbilityEntityVision(String abilityId) {
        super(abilityId, AbilityType.TOGGLE);
    }

    @Environment(EnvType.CLIENT)
    @Override
    public void localEvents() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            class_746 player = client.field_1724;
            // The tick does nothing before the player exists or when the suit lacks this ability.
            if (player == null || !hasAbility(player, getId())) return;
            boolean active = isActive(player, getId());
            aoeTargets(player, range(player)).forEach(entity -> entity.method_5834(active));
        });
    }

    @Override
    public DefaultOptions getDefaultData() {
        return new DefaultOptions.Builder().range(32.0).build();
    }
}
