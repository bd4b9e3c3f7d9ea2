package bond.thematic.api.registries.anims;

import bond.thematic.api.network.packet.S2CAnimPacket;
import bond.thematic.mod.Thematic;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.minecraft.class_1657;
import net.minecraft.class_3222;

/**
 * Server side of player animations: the player and everyone tracking them get the animation, which
 * AnimationPacketHandler plays on the suit (first person) or the player model (third person).
 */
public final class AnimationManager {
    /**
     * Server side only: both sends go through serverHandle.
     */
    public static void triggerAnimation(class_1657 player, String animation) {
        S2CAnimPacket packet = S2CAnimPacket.builder().playerUUID(player.method_5667()).animation(animation).build();
        // The player is sent the packet on its own, since tracking(player) lists only the others
        // who track them.
        Thematic.THEMATIC_NETWORK.serverHandle(player).send(packet);
        for (class_3222 watcher : PlayerLookup.tracking(player)) {
            Thematic.THEMATIC_NETWORK.serverHandle(watcher).send(packet);
        }
    }
}
