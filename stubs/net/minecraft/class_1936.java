// Stand-in for Minecraft's WorldAccess (class_1936), not the game's code.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_1936 extends class_4538 {
    MinecraftServer method_8503();

    boolean method_8649(class_1297 entity);
}
