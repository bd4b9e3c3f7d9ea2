// Stand-in for owo-lib's ServerAccess, not the library's code: the sending player and its server, as a serverbound handler sees them.
package io.wispforest.owo.network;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public record ServerAccess(class_3222 player) {
    public MinecraftServer runtime() {
        return player.method_5682();
    }
}
