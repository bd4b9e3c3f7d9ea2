/*
 * Sets up the mod's networking in a fixed order. When the class loads, a particle system
 * controller and a sync identifier in the "thematic" namespace are built. initServer then
 * registers the clientbound packet records before ServerNetwork.init adds the serverbound
 * handlers. initClient hands off to ClientNetwork.init. Registration errors are logged rather than
 * thrown.
 */
package bond.thematic.api.network;

import bond.thematic.api.network.packet.S2CAnimPacket;
import bond.thematic.api.network.packet.S2CChooseStarter;
import bond.thematic.api.network.packet.S2CClimbing;
import bond.thematic.api.network.packet.S2CHeatVisionParticle;
import bond.thematic.api.network.packet.S2CJoinServer;
import bond.thematic.api.network.packet.S2CPlayerAttribute;
import bond.thematic.api.network.packet.S2CRequestReload;
import bond.thematic.api.network.packet.S2CStatGamerulePacket;
import bond.thematic.api.network.packet.S2CUpdateStats;
import bond.thematic.mod.Thematic;

import io.wispforest.owo.particles.systems.ParticleSystemController;

import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;

public class ThematicNetwork {
    private static final String MOD_ID = "thematic";

    /**
     * Built during static initialisation. createParticleController returns null on failure, so
     * code reading this field may find null.
     */
    public final static ParticleSystemController ABILITY_PARTICLES = createParticleController();
    public final static class_2960 SYNC_ARMORS = createIdentifier("update_armors");

    private static ParticleSystemController createParticleController() {
        try {
            return new ParticleSystemController(createIdentifier("ability_particles"));
        } catch (Exception e) {
            Thematic.LOGGER.error("Failed to create ability particles controller", e);
            return null;
        }
    }

    @NotNull
    private static class_2960 createIdentifier(@NotNull String path) {
        if (MOD_ID == null || MOD_ID.isEmpty()) {
            throw new IllegalStateException("Mod ID is null or empty");
        }
        // A null or empty path throws IllegalArgumentException before method_43902 is called.
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("Identifier path cannot be null or empty");
        }
        return class_2960.method_43902(MOD_ID, path);
    }

    public static void initServer() {
        if (Thematic.THEMATIC_NETWORK == null) {
            Thematic.LOGGER.error("Cannot initialize server networking: THEMATIC_NETWORK is null");
            return;
        }

        // An exception from either call is logged, and it skips whatever in this block had not run
        // yet.
        try {
            registerPackets();
            ServerNetwork.init();
            Thematic.LOGGER.info("Server networking initialized successfully");
        } catch (Exception e) {
            Thematic.LOGGER.error("Failed to initialize server networking", e);
        }
    }

    private static void registerPackets() {
        if (Thematic.THEMATIC_NETWORK == null) {
            Thematic.LOGGER.error("Cannot register packets: THEMATIC_NETWORK is null");
            return;
        }

        // S2CAnimPacket is registered directly. A failure here reaches initServer's catch and
        // skips every later registration, unlike the safeRegisterPacket calls below.
        Thematic.THEMATIC_NETWORK.registerClientboundDeferred(S2CAnimPacket.class);

        safeRegisterPacket(S2CChooseStarter.class, "choose starter");
        safeRegisterPacket(S2CClimbing.class, "climbing");
        safeRegisterPacket(S2CHeatVisionParticle.class, "heat vision particle");
        safeRegisterPacket(S2CJoinServer.class, "join server");
        safeRegisterPacket(S2CPlayerAttribute.class, "player attribute");
        safeRegisterPacket(S2CRequestReload.class, "request reload");
        safeRegisterPacket(S2CStatGamerulePacket.class, "stat gamerule");
        safeRegisterPacket(S2CUpdateStats.class, "update stats");
    }

    /**
     * Registers one record type as deferred clientbound. A failure is logged with the readable
     * packetName and does not stop the next registration.
     */
    private static <R extends Record> void safeRegisterPacket(Class<R> packetClass, String packetName) {
        try {
            Thematic.THEMATIC_NETWORK.registerClientboundDeferred(packetClass);
            Thematic.LOGGER.info("Registered {} packet", packetName);
        } catch (Exception e) {
            Thematic.LOGGER.info("Failed to register {} packet", packetName, e);
        }
    }

    /**
     * Client counterpart of initServer. Any exception from ClientNetwork.init is logged at info
     * level.
     */
    public static void initClient() {
        try {
            ClientNetwork.init();
            Thematic.LOGGER.info("Client networking initialized successfully");
        } catch (Exception e) {
            Thematic.LOGGER.info("Failed to initialize client networking", e);
        }
    }
}
