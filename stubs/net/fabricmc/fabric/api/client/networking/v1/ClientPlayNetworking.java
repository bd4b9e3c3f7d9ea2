// Stand-in for Fabric API's ClientPlayNetworking, not the library's code: the client's packet receivers per channel.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

import java.util.HashMap;
import java.util.Map;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    private ClientPlayNetworking() {
    }

    /** False if the channel already has a receiver. */
    public static boolean registerGlobalReceiver(class_2960 channelName, PlayChannelHandler channelHandler) {
        return RECEIVERS.putIfAbsent(channelName, channelHandler) == null;
    }

    /** Hands a packet that the server sent to the receiver of its channel; a channel without one drops it. */
    public static void receive(class_2960 channelName, class_2540 buf) {
        // The network handler is null and replies are dropped, unlike Fabric API.
        PlayChannelHandler handler = RECEIVERS.get(channelName);
        if (handler != null) {
            handler.receive(class_310.method_1551(), null, buf, (channel, reply) -> { });
        }
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
