package bond.thematic.api.network.packet;

import bond.thematic.api.registries.armors.armor.ArmorCodec;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.network.ResourceByteBuf;
import bond.thematic.mod.Thematic;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_634;

/**
 * Receives the server's suit JSON on {@code thematic:update_armors}: entries of (id, isAlt, armor
 * codec), as ServerHandler writes them, each loaded onto the client's registered suit.
 */
public class S2CSyncArmorsPacket implements ClientPlayNetworking.PlayChannelHandler {
    @Override
    public void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender) {
        ResourceByteBuf armorBuf = new ResourceByteBuf(buf);
        while (armorBuf.isReadable()) {
            String identifier = armorBuf.method_19772();
            boolean isAlt = armorBuf.readBoolean();
            ArmorCodec armor = armorBuf.readCodec(ArmorCodec.CODEC);
            ThematicArmor thematicArmor = isAlt ? ArmorRegistry.getAlt(identifier) : ArmorRegistry.getArmor(identifier);
            if (thematicArmor == null) {
                Thematic.LOGGER.error("Received unknown armor {}", identifier);
                continue;
            }
            client.method_20493(() -> ArmorRegistry.loadArmorCodec(armor, thematicArmor, isAlt));
        }
    }
}
