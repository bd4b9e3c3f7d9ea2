/*
 * Runs on the client as a play-channel handler. It reads the buffer one entry at a time, decodes
 * each armor JSON through ArmorCodec and finds the matching suit or alt. It then passes the
 * decoded value to ArmorRegistry on the client thread. A failed entry is logged and skipped, and
 * the rest still load.
 */
package bond.thematic.api.network.packet;

import bond.thematic.api.registries.armors.armor.ArmorCodec;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.mod.Thematic;

import com.google.gson.JsonParser;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.JsonOps;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_634;

/**
 * Receives the server's suit JSON on {@code thematic:update_armors}: entries of (id, isAlt, armor
 * as the JSON text ResourceByteBuf writes), each loaded onto the client's registered suit.
 */
public class S2CSyncArmorsPacket implements ClientPlayNetworking.PlayChannelHandler {
    @Override
    public void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender) {
        // All three fields of an entry are read before any check, so a skipped entry still leaves
        // the buffer at the start of the next one.
        while (buf.isReadable()) {
            String identifier = buf.method_19772();
            boolean isAlt = buf.readBoolean();
            var result = ArmorCodec.CODEC.decode(JsonOps.INSTANCE, JsonParser.parseString(buf.method_19772())).map(Pair::getFirst);
            ThematicArmor thematicArmor = isAlt ? ArmorRegistry.getAlt(identifier) : ArmorRegistry.getArmor(identifier);
            if (thematicArmor == null || result.result().isEmpty()) {
                Thematic.LOGGER.error("Failed to load synced armor {}", identifier);
                continue;
            }
            // Loading goes through the client's executor, so registry changes run on the client
            // thread and not on the thread that called receive.
            client.method_20493(() -> ArmorRegistry.loadArmorCodec(result.result().get(), thematicArmor, isAlt));
        }
    }
}
