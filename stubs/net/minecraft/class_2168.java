// Stand-in for Minecraft's ServerCommandSource (class_2168), not the game's code: who runs a command, with what permission level.
package net.minecraft;

import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

/**
 * Feedback goes only to this source's output and broadcastToOps is ignored, where the game also
 * tells other operators.
 */
public class class_2168 implements class_2172 {
    private final class_2165 output;
    private final int level;
    private final MinecraftServer server;
    private final class_1297 entity;

    public class_2168(class_2165 output, int level, MinecraftServer server, class_1297 entity) {
        this.output = output;
        this.level = level;
        this.server = server;
        this.entity = entity;
    }

    public boolean method_9259(int level) {
        return this.level >= level;
    }

    public MinecraftServer method_9211() {
        return server;
    }

    public class_1297 method_9228() {
        return entity;
    }

    public class_3218 method_9225() {
        return entity != null ? (class_3218) entity.method_37908() : server.method_30002();
    }

    public class_3222 method_44023() {
        return entity instanceof class_3222 player ? player : null;
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        output.method_43496(feedback.get());
    }

    public void method_9213(class_2561 message) {
        output.method_43496(message);
    }
}
