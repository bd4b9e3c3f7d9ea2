package bond.thematic.api.event;

import bond.thematic.api.callbacks.PlayerTickCallback;
import bond.thematic.api.network.packet.C2SJoinPacket;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;

import java.util.stream.Collectors;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_746;

/**
 * The client events the mod listens to (the client's ServerHandler).
 */
public class ClientHandler {
    public static void register() {
        // On joining a world the client reports its session, which the server keeps in
        // UserDataStorage (ServerNetwork adds the address).
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            // The local player, present by the time the join event fires.
            class_746 player = client.field_1724;
            // Built from JVM system properties: OS name and version, then the Java version.
            String system = System.getProperty("os.name") + " " + System.getProperty("os.version") + ", Java " + System.getProperty("java.version");
            // Only mod ids, comma-joined, without their versions.
            String mods = FabricLoader.getInstance().getAllMods().stream().map(mod -> mod.getMetadata().getId()).collect(Collectors.joining(","));
            // The UUID, the name, the system string, the options' resource pack list
            // (comma-joined) and the mod ids go in one packet.
            Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SJoinPacket(player.method_5667().toString(), player.method_5820(), system, String.join(",", client.field_1690.field_1887), mods));
        });
        // Capes and gliders follow their wearers' motion, one step a tick.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // No world while on menus or loading, so there are no players to step.
            if (client.field_1687 == null) return;
            for (class_1657 player : client.field_1687.method_18456()) {
                // Runs for every player in the world, not only the local one, so others' capes
                // move too.
                EntityComponents.SIMULATION.get(player).tick();
            }
        });
        // The player tick runs on the client too, as the game's does on both sides, so the client's
        // ability state (the cooldown a key press sets there) counts down.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            ThematicArmor armor = ThematicHelper.getArmor(client.field_1724);
            // Fires only while the local player wears a suit.
            if (armor != null) PlayerTickCallback.EVENT.invoker().interact(armor, ThematicHelper.getArmorStack(client.field_1724), client.field_1724);
        });
    }
}
