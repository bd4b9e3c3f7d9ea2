// Stand-in for Minecraft's ServerScoreboard (class_2995), not the game's code: the server's scoreboard.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2995 extends class_269 {
    public class_2995(MinecraftServer server) {
    }
}
