// Stand-in for Minecraft's ServerPlayerEntity (class_3222), not the game's code: a player on the server, with its server and network handler.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    public class_3244 field_13987;

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, world.method_43126(), world.method_43127(), profile);
        field_13995 = server;
    }

    @Override
    public MinecraftServer method_5682() {
        return field_13995;
    }

    @Override
    public void method_43496(class_2561 message) {
        method_7353(message, false);
    }

    /**
     * The server opens the handler; its open-screen packet reaches the one client of this process, which opens the screen for its type.
     * Fabric's packet for an extended factory carries the data it writes, which the client's handler is made from.
     */
    @Override
    public java.util.OptionalInt method_17355(class_3908 factory) {
        java.util.OptionalInt syncId = super.method_17355(factory);
        class_2540 data = null;
        if (factory instanceof ExtendedScreenHandlerFactory extended) extended.writeScreenOpeningData(this, data = PacketByteBufs.create());
        class_3929.open(field_7512.method_17358(), class_310.method_1551(), syncId.getAsInt(), factory.method_5476(), data);
        return syncId;
    }

    /** The respawned player takes over the old one's inventory and experience when kept, then Fabric's copy listeners run. */
    public void method_14203(class_3222 oldPlayer, boolean alive) {
        if (alive || field_13995.method_3767().method_8355(class_1928.field_19389)) {
            method_31548().method_7377(oldPlayer.method_31548());
            field_7520 = oldPlayer.field_7520;
            field_7495 = oldPlayer.field_7495;
            field_7510 = oldPlayer.field_7510;
        }
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(oldPlayer, this, alive);
    }

    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }
}
