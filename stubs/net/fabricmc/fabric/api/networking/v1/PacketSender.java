// Stand-in for Fabric API's PacketSender, not the library's code: sends packets back the other way.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_2540;
import net.minecraft.class_2960;

@FunctionalInterface
public interface PacketSender {
    void sendPacket(class_2960 channelName, class_2540 buf);
}
