// Stand-in for Minecraft's ServerPlayNetworkHandler (class_3244), not the game's code: a player's connection, by address only.
package net.minecraft;

import java.net.SocketAddress;

public class class_3244 {
    private final SocketAddress address;

    public class_3244(SocketAddress address) {
        this.address = address;
    }

    public SocketAddress method_48107() {
        return address;
    }
}
