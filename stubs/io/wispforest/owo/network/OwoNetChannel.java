// Stand-in for owo-lib's OwoNetChannel, not the library's code: hands a record, in this process, to the handler registered for its class.
package io.wispforest.owo.network;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;

/**
 * Records are passed within this process as the same object, with no encoding or packet, whereas
 * owo serializes each record and sends it over the network.
 */
public final class OwoNetChannel {
    private static final Map<class_2960, OwoNetChannel> CHANNELS = new HashMap<>();
    private final class_2960 id;
    private final Map<Class<?>, ChannelHandler<?, ServerAccess>> serverbound = new HashMap<>();
    // A class registered deferred maps to null until its handler comes.
    private final Map<Class<?>, ChannelHandler<?, ClientAccess>> clientbound = new HashMap<>();

    private OwoNetChannel(class_2960 id) {
        this.id = id;
    }

    public static synchronized OwoNetChannel create(class_2960 id) {
        if (CHANNELS.containsKey(id)) throw new IllegalStateException("Channel with id '" + id + "' was already registered");
        OwoNetChannel channel = new OwoNetChannel(id);
        CHANNELS.put(id, channel);
        return channel;
    }

    public <R extends Record> void registerServerbound(Class<R> messageClass, ChannelHandler<R, ServerAccess> handler) {
        serverbound.put(messageClass, handler);
    }

    public <R extends Record> void registerClientbound(Class<R> messageClass, ChannelHandler<R, ClientAccess> handler) {
        clientbound.put(messageClass, handler);
    }

    public <R extends Record> void registerClientboundDeferred(Class<R> messageClass) {
        clientbound.putIfAbsent(messageClass, null);
    }

    public ClientHandle clientHandle() {
        return new ClientHandle();
    }

    public ServerHandle serverHandle(class_1657 player) {
        return new ServerHandle(player);
    }

    private void check(Map<Class<?>, ?> handlers, Record message) {
        if (!handlers.containsKey(message.getClass())) {
            throw new IllegalStateException("Message class '" + message.getClass().getName() + "' is not registered on channel " + id);
        }
    }

    @SuppressWarnings("unchecked")
    private <R extends Record, E> void deliver(Map<Class<?>, ChannelHandler<?, E>> handlers, R message, E access) {
        check(handlers, message);
        ChannelHandler<R, E> handler = (ChannelHandler<R, E>) handlers.get(message.getClass());
        if (handler != null) handler.handle(message, access);
    }

    @FunctionalInterface
    public interface ChannelHandler<R extends Record, E> {
        void handle(R message, E access);
    }

    public final class ClientHandle {
        /** Goes to the integrated server's player that has the client player's UUID. */
        public <R extends Record> void send(R message) {
            class_310 client = class_310.method_1551();
            if (client == null || client.field_1724 == null) throw new IllegalStateException("No client player in this process");
            class_746 player = client.field_1724;
            class_3222 sender = player.method_5682().method_3760().method_14602(player.method_5667());
            // The serverbound handler runs at once, in the calling thread, for the integrated
            // server's player with the client player's UUID. owo would send a packet to the server
            // instead.
            deliver(serverbound, message, new ServerAccess(sender));
        }
    }

    public final class ServerHandle {
        private final class_1657 target;

        private ServerHandle(class_1657 target) {
            this.target = target;
        }

        /** Reaches a handler only when this process's client plays as the target player. */
        public <R extends Record> void send(R message) {
            class_310 client = class_310.method_1551();
            check(clientbound, message);
            // owo would send to the target player's connection. Here a target not played by this
            // process's client gets nothing, and no error is raised.
            if (client == null || client.field_1724 == null || !client.field_1724.method_5667().equals(target.method_5667())) return;
            deliver(clientbound, message, new ClientAccess());
        }
    }
}
