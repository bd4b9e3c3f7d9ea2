/*
 * Registers the client's handlers for the server-to-client packets on Thematic's network, and
 * holds the client side of wall climbing. init must run after Thematic.THEMATIC_NETWORK is set,
 * because with a null network it only logs an error and registers nothing. Most handlers first
 * null-check the packet, the access object and the fields they use, then log a warning and return.
 * They then act on the runtime, the local player or a shared registry entry. The climbing handler
 * finds a player by UUID and casts a short ray from that player. A solid block hit while jumping
 * sends C2SClimbingMovement back, sets the "climbing" ability flag and turns the player toward the
 * wall; every other outcome in processClimbing clears the flag.
 */
package bond.thematic.api.network;

import bond.thematic.api.network.packet.C2SClimbingMovement;
import bond.thematic.api.network.packet.S2CAnimPacket;
import bond.thematic.api.network.packet.S2CChooseStarter;
import bond.thematic.api.network.packet.S2CClimbing;
import bond.thematic.api.network.packet.S2CHeatVisionParticle;
import bond.thematic.api.network.packet.S2CJoinServer;
import bond.thematic.api.network.packet.S2CPlayerAttribute;
import bond.thematic.api.network.packet.S2CRequestReload;
import bond.thematic.api.network.packet.S2CStatGamerulePacket;
import bond.thematic.api.network.packet.S2CSyncArmorsPacket;
import bond.thematic.api.network.packet.S2CUpdateStats;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.armors.stat.StatRegistry;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.AbilityDataComponent;
import bond.thematic.api.registries.data.player.StarterComponent;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.screen.WelcomeScreen;

import com.vicmatskiv.pointblank.client.ClientEventHandler;
import com.vicmatskiv.pointblank.item.GunItem;

import io.wispforest.owo.network.ClientAccess;

import java.util.Objects;
import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2388;
import net.minecraft.class_239;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_2481;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_412;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_500;
import net.minecraft.class_639;
import net.minecraft.class_642;
import net.minecraft.class_703;
import net.minecraft.class_746;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vazkii.patchouli.client.book.gui.GuiBook;

public class ClientNetwork {
    /**
     * The early return leaves every packet type below without a handler, so this must be called
     * only once THEMATIC_NETWORK exists.
     */
    public static void init() {
        if (Thematic.THEMATIC_NETWORK == null) {
            Thematic.LOGGER.error("Cannot initialize client networking: THEMATIC_NETWORK is null");
            return;
        }
        
        Thematic.LOGGER.info("Registering ClientSide Packets");
        
        // Animation packets go straight to AnimationPacketHandler.handlePacket, with no null
        // checks here.
        Thematic.THEMATIC_NETWORK.registerClientbound(S2CAnimPacket.class, AnimationPacketHandler::handlePacket);
        
        Thematic.THEMATIC_NETWORK.registerClientbound(S2CChooseStarter.class, (packet, access) -> {
            class_310 client = class_310.method_1551();
            
            if (client == null) {
                return;
            }
            
            // The == check means only a packet addressed to the local player object acts, and only
            // while starters are enabled in the config.
            if (client.field_1724 != null && access.player() == client.field_1724 && Thematic.config.startersEnabled()) {
                StarterComponent starterComponent = EntityComponents.STARTERS.get(client.field_1724);
                
                // starterComponent is captured by reference, so the deferred task below reads
                // hasSelectedStarter when it runs, not when the packet arrived.
                EntityComponents.STARTERS.sync(client.field_1724);
                
                client.method_20493(() -> {
                    // forceOpen opens a WelcomeScreen even over one already open or after a
                    // starter was chosen. Otherwise a screen opens only if no starter is selected
                    // and the current field_1755 screen is neither a WelcomeScreen nor a GuiBook,
                    // so the handler neither reopens itself nor covers the book.
                    if (packet.forceOpen()) {
                        client.method_1507(new WelcomeScreen());
                    } else if (!starterComponent.hasSelectedStarter() && 
                              !(client.field_1755 instanceof WelcomeScreen) && 
                              !(client.field_1755 instanceof GuiBook)) {
                        client.method_1507(new WelcomeScreen());
                    }
                });
            }
        });
        
        Thematic.THEMATIC_NETWORK.registerClientbound(S2CJoinServer.class, (packet, access) -> {
            if (packet == null || access == null || access.runtime() == null) {
                Thematic.LOGGER.warn("Received null parameters in S2CJoinServer handler");
                return;
            }
            
            String serverIP = packet.serverIP();
            if (serverIP == null || serverIP.isEmpty()) {
                Thematic.LOGGER.warn("Received empty or null server IP");
                return;
            }
            
            // Only the address comes from the packet; the entry name is fixed to "Thematic
            // Server".
            class_642 serverInfo = new class_642("Thematic Server", serverIP, false);
            
            // The steps run in a fixed order: the player's world gets method_8525, the runtime
            // gets method_18099, then a class_500 screen over a class_442 is set, and only then is
            // the connection started.
            if (access.player() != null && access.player().method_37908() != null) {
                access.player().method_37908().method_8525();
            }
            
            access.runtime().method_18099();
            class_437 multiplayerScreen = new class_500(new class_442());
            access.runtime().method_1507(multiplayerScreen);
            
            // The stored address is parsed with method_2950. A null result skips method_36877,
            // leaving the client on the class_500 screen with no connection.
            class_639 serverAddress = class_639.method_2950(serverInfo.field_3761);
            if (serverAddress != null) {
                // field_1755 is read only after the method_1507 call above, and is passed as the
                // first argument.
                class_412.method_36877(
                    access.runtime().field_1755,
                    access.runtime(),
                    serverAddress,
                    serverInfo,
                    false
                );
            }
        });

        Thematic.THEMATIC_NETWORK.registerClientbound(S2CPlayerAttribute.class, (packet, access) -> {
            if (packet == null || packet.armorStack() == null || packet.compound() == null) {
                Thematic.LOGGER.warn("Received null parameters in S2CPlayerAttribute handler");
                return;
            }
            
            // The packet's stack is a copy read from the buffer: the tag goes on the same suit that
            // the client's player wears.
            class_1799 armorStack = ThematicHelper.getArmorStack(access.player());
            // Items are compared by identity, so the tag is written only when the worn stack holds
            // the same item as the packet's stack; a null worn stack is left alone.
            if (armorStack != null && armorStack.method_7909() == packet.armorStack().method_7909()) {
                armorStack.method_7980(packet.compound());
            }
        });
        
        Thematic.THEMATIC_NETWORK.registerClientbound(S2CHeatVisionParticle.class, (packet, access) -> {
            if (packet == null || access == null || access.runtime() == null || 
                access.runtime().field_1713 == null || packet.blockPos() == null) {
                Thematic.LOGGER.warn("Received null parameters in S2CHeatVisionParticle handler");
                return;
            }
            
            // The effect is fixed: a class_2388 of field_11217 over the default state of
            // class_2246.field_10272. The packet supplies only the position.
            class_2394 effect = new class_2388(class_2398.field_11217, class_2246.field_10272.method_9564());
            
            try {
                // Velocity is (0, 0.01, 0). method_3056 may return null, so method_3077(20) is
                // applied only to a created particle. Any exception is logged and stays inside the
                // handler.
                class_703 particle = access.runtime().field_1713.method_3056(
                    effect, 
                    packet.blockPos().x, 
                    packet.blockPos().y, 
                    packet.blockPos().z,
                    0, 
                    0.01, 
                    0
                );
                
                if (particle != null) {
                    particle.method_3077(20);
                }
            } catch (Exception e) {
                Thematic.LOGGER.error("Failed to spawn heat vision particle", e);
            }
        });
        
        Thematic.THEMATIC_NETWORK.registerClientbound(S2CUpdateStats.class, (packet, access) -> {
            if (packet == null || access == null || access.player() == null) {
                Thematic.LOGGER.warn("Received null parameters in S2CUpdateStats handler");
                return;
            }
            
            // The packet carries nothing that is read; it only triggers applyStatModifiers, which
            // recomputes from the player's own state.
            ThematicHelper.applyStatModifiers(access.player());
        });
        
        Thematic.THEMATIC_NETWORK.registerClientbound(S2CStatGamerulePacket.class, (packet, access) -> {
            if (packet == null || access == null || packet.identifier() == null || packet.identifier().isEmpty()) {
                Thematic.LOGGER.warn("Received null parameters in S2CStatGamerulePacket handler");
                return;
            }

            // method_12829 returns null for a string it cannot parse, which is logged and dropped
            // here instead of failing.
            class_2960 id = class_2960.method_12829(packet.identifier());
            if (id == null) {
                Thematic.LOGGER.warn("Invalid identifier format: " + packet.identifier());
                return;
            }

            Stat stat = StatRegistry.getStat(id);
            if (stat == null) {
                Thematic.LOGGER.warn("Unknown stat: " + id);
                return;
            }

            // The minimum flag picks which bound is overwritten on the shared Stat from
            // StatRegistry, so the new value affects every later read on this client. For example,
            // minimum=true with value 5 sets stat.minimum to 5 and leaves maximum as it was.
            if (packet.minimum()) {
                stat.minimum = packet.value();
            } else {
                stat.maximum = packet.value();
            }
        });
        
        try {
            // Armor sync goes through Fabric's ClientPlayNetworking on the SYNC_ARMORS channel,
            // not THEMATIC_NETWORK. A failure here is logged, and the handlers after it are still
            // registered.
            ClientPlayNetworking.registerGlobalReceiver(ThematicNetwork.SYNC_ARMORS, new S2CSyncArmorsPacket());
        } catch (Exception e) {
            Thematic.LOGGER.error("Failed to register armor sync packet handler", e);
        }
        
        Thematic.THEMATIC_NETWORK.registerClientbound(S2CRequestReload.class, (packet, access) -> {
            if (packet == null || access == null || access.player() == null || 
                packet.gunStack() == null || packet.gunStack().method_7960()) {
                Thematic.LOGGER.warn("Received null parameters in S2CRequestReload handler");
                return;
            }
            
            try {
                // The reload acts on the player's main-hand stack (field_6173); the packet's
                // gunStack is only checked for being non-empty.
                class_1799 mainHandStack = access.player().method_6118(class_1304.field_6173);
                if (mainHandStack != null && !mainHandStack.method_7960()) {
                    class_1792 itemType = mainHandStack.method_7909();
                        if (itemType instanceof GunItem gunItem) {
                            // RELOAD_KEY gets method_23481(true) before tryReload is called on
                            // that same main-hand stack.
                            ClientEventHandler.RELOAD_KEY.get().method_23481(true);
                            gunItem.tryReload(access.player(), mainHandStack);
                        }
                }
            } catch (Exception e) {
                Thematic.LOGGER.error("Error processing reload request", e);
            }
        });
        
        Thematic.THEMATIC_NETWORK.registerClientbound(S2CClimbing.class, (packet, access) -> {
            if (packet == null || access == null || packet.uuid() == null) {
                Thematic.LOGGER.warn("Received null parameters in S2CClimbing handler");
                return;
            }
            
            // Only a class_746 with that UUID is handled. If no such player is found, or
            // method_24828 is true, the handler returns and the climbing flag keeps its earlier
            // value.
            class_746 clientPlayer = getPlayerByUUID(access, packet.uuid());
            if (clientPlayer == null || clientPlayer.method_24828()) {
                return;
            }
            
            processClimbing(clientPlayer);
        });
    }
    
    private static void processClimbing(@NotNull class_746 clientPlayer) {
        Objects.requireNonNull(clientPlayer, "Client player cannot be null");
        
        // The jump input is read first, from field_3913.field_3904, and only the true case can
        // lead to climbing.
        boolean isJumping = clientPlayer.field_3913.field_3904;
        
        class_1937 world = clientPlayer.method_37908();
        if (world == null) {
            return;
        }
        
        // The ray reaches 1.25 blocks, with 0 as the second argument. Only a field_1332 hit type
        // is treated as a block. A miss or any other hit type clears the flag.
        class_239 hitResult = clientPlayer.method_5745(1.25, 0.0F, false);
        if (hitResult != null && hitResult.method_17783() == class_239.class_240.field_1332) {
            class_3965 blockHitResult = (class_3965) hitResult;
            class_2338 blockPos = blockHitResult.method_17777();
            
            if (blockPos == null) {
                setNotClimbing(clientPlayer);
                return;
            }
            
            class_2680 state = world.method_8320(blockPos);
            if (state == null) {
                setNotClimbing(clientPlayer);
                return;
            }
            
            // A block hit starts climbing only if method_26212 reports it solid and the player is
            // jumping; any other block hit clears the flag.
            boolean isSolidBlock = state.method_26212(world, blockPos);
            
            if (isSolidBlock && isJumping) {
                // The server message is skipped when the network or its client handle is null, but
                // the local flag below is still set.
                if (Thematic.THEMATIC_NETWORK != null && 
                    Thematic.THEMATIC_NETWORK.clientHandle() != null) {
                    Thematic.THEMATIC_NETWORK.clientHandle().send(new C2SClimbingMovement());
                }
                
                AbilityDataComponent abilityData = ThematicAbility.data(clientPlayer);
                if (abilityData != null) {
                    abilityData.set("climbing", class_2481.field_21027);
                }
                
                // Turn the player to face the wall being climbed
                class_2350 facing = blockHitResult.method_17780().method_10153();
                float yaw = facing.method_10144();
                float pitch = 0;
                
                clientPlayer.method_36456(yaw);
                clientPlayer.method_36457(pitch);
                // field_5982 and field_6004 receive the same yaw and pitch as the current
                // rotation, so both pairs hold equal values.
                clientPlayer.field_5982 = yaw;
                clientPlayer.field_6004 = pitch;
            } else {
                setNotClimbing(clientPlayer);
            }
        } else {
            setNotClimbing(clientPlayer);
        }
    }
    
    /**
     * Accepts null and does nothing. It writes field_21026 under the same "climbing" key that
     * processClimbing sets to field_21027.
     */
    private static void setNotClimbing(@Nullable class_746 clientPlayer) {
        if (clientPlayer == null) {
            return;
        }
        
        AbilityDataComponent abilityData = ThematicAbility.data(clientPlayer);
        if (abilityData != null) {
            abilityData.set("climbing", class_2481.field_21026);
        }
    }
    
    @Nullable
    public static class_746 getPlayerByUUID(@Nullable ClientAccess access, @Nullable UUID uuid) {
        if (access == null || access.runtime() == null || access.runtime().field_1687 == null || uuid == null) {
            return null;
        }
        
        class_1657 player = access.runtime().field_1687.method_18470(uuid);
        return (player instanceof class_746) ? (class_746) player : null;
    }
}
