/*
 * Registers a handler on Thematic.THEMATIC_NETWORK for each client-to-server packet type: join
 * session recording, starter selection, construct purchase with power charge, ability press and
 * release, speed and climbing changes, suit bench selection, power dampener edits, hand swings and
 * shape-shift capture. Each handler gets the packet record and a ServerAccess, and reads the
 * sending player and the server runtime from it. Presses are dispatched by ability type through
 * handleAbilityPress, and climbing velocity comes from getClimbingVector. Several handlers queue
 * their world changes onto the server through runtime().method_40000. Most wrap their body in
 * try/catch, so a failure is logged instead of thrown out of the handler.
 */
package bond.thematic.api.network;

import bond.thematic.api.abilities.corp.PowerCharge;
import bond.thematic.api.abilities.passive.AbilityClimbing;
import bond.thematic.api.abilities.press.utility.AbilityShapeShift;
import bond.thematic.api.callbacks.SwingHandCallback;
import bond.thematic.api.network.packet.C2SAbility;
import bond.thematic.api.network.packet.C2SClimbingMovement;
import bond.thematic.api.network.packet.C2SConstructPacket;
import bond.thematic.api.network.packet.C2SJoinPacket;
import bond.thematic.api.network.packet.C2SPowerDampener;
import bond.thematic.api.network.packet.C2SSelectBench;
import bond.thematic.api.network.packet.C2SSpeedComponent;
import bond.thematic.api.network.packet.C2SStarterSelect;
import bond.thematic.api.network.packet.C2SSuitMorph;
import bond.thematic.api.network.packet.C2SSwingPacket;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.SuitBenchComponent;
import bond.thematic.api.registries.data.UserDataStorage;
import bond.thematic.api.registries.data.ability.ShapeShiftComponent;
import bond.thematic.api.registries.data.bars.SpeedComponent;
import bond.thematic.api.registries.data.player.StarterComponent;
import bond.thematic.api.registries.item.construct.Construct;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.item.Constructs;
import bond.thematic.mod.screen.PowerDampenerHandler;
import bond.thematic.mod.screen.handler.SuitBenchScreenHandler;

import io.wispforest.owo.network.ServerAccess;

import java.net.SocketAddress;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5250;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds no state; every member is static.
 */
public class ServerNetwork {
    /**
     * Run from ThematicNetwork.initServer after the clientbound packets are registered. Each
     * registerServerbound call binds one packet record class to a lambda that runs once per
     * received packet.
     */
    public static void init() {
        Thematic.THEMATIC_NETWORK.registerServerbound(C2SJoinPacket.class, (packet, access) -> {
            class_3222 player = access.player();
            if (player != null) {
                // Falls back to the literal "unknown" when field_13987 is null or method_48107
                // gives no address, so the session is still recorded.
                String ipAddress = "unknown";
                if (player.field_13987 != null && player.field_13987.method_48107() != null) {
                    SocketAddress socketAddress = player.field_13987.method_48107();
                    if (socketAddress != null) {
                        ipAddress = socketAddress.toString();
                        // For an unresolved socket address, SocketAddress.toString yields text of
                        // the form "/host-ip:port". Dropping the leading slash leaves
                        // "host-ip:port".
                        if (ipAddress.startsWith("/")) {
                            ipAddress = ipAddress.substring(1);
                        }
                        // Strip the port
                        if (ipAddress.contains(":")) {
                            // Cutting at the last colon drops only the port, so colons inside an
                            // IPv6 address are kept.
                            ipAddress = ipAddress.substring(0, ipAddress.lastIndexOf(':'));
                        }
                    }
                }
                // packet.mods() is wrapped as a one-element list, so it is stored as a single
                // entry whatever it holds. Nothing is recorded when access.player() is null.
                UserDataStorage.addUserSession(
                    packet.uuid(),
                    packet.username(),
                    packet.systemInfo(),
                    packet.resources(),
                    Collections.singletonList(packet.mods()),
                    ipAddress
                );
            }
        });

        // A starter is accepted at most once per player. hasSelectedStarter gates the request, and
        // a repeat request only gets a chat message back.
        Thematic.THEMATIC_NETWORK.registerServerbound(C2SStarterSelect.class, (packet, access) -> {
            class_1657 player = access.player();
            StarterComponent starterComponent = EntityComponents.STARTERS.get(player);
            if(!starterComponent.hasSelectedStarter()) {
                starterComponent.setSelectedStarter(packet.starter());
                // The component is synced straight after the change so clients see the new
                // selection.
                EntityComponents.STARTERS.sync(player);

                // If getStarter yields null, the selection stays recorded but no item is given and
                // nothing is announced.
                ThematicArmor starter = starterComponent.getStarter();
                if(starter != null) {
                    class_1799 starterStack = starter.method_7854().method_7972();

                    // If method_6118 on field_6174 reports empty, the stack is placed in that
                    // slot. Otherwise it goes into the inventory through method_7394, and if that
                    // returns false it is passed to method_7328 instead.
                    if(player.method_6118(class_1304.field_6174).method_7960()) {
                        player.method_5673(class_1304.field_6174, starterStack.method_7972());
                    } else {
                        if (!player.method_31548().method_7394(starterStack)) {
                            player.method_7328(starterStack.method_7972(), false);
                        }
                    }

                    // Every listed player, the chooser included, gets "<name> has selected <item>
                    // as their starter!". A new text object is built inside the loop for each
                    // recipient.
                    access.runtime().method_3760().method_14571().forEach(otherPlayer -> {
                        class_5250 text = player.method_5476().method_27661();
                        text.method_10852(class_2561.method_43470(" has selected "));
                        text.method_10852(starterStack.method_7964());
                        text.method_10852(class_2561.method_43470(" as their starter!"));
                        otherPlayer.method_43496(text);
                    });
                }
            } else {
                player.method_7353(class_2561.method_43470("You've already selected a starter!"), false);
            }
        });

        // Spends the player's power charge on a construct item. The item kind comes from the
        // client, but the cost is looked up on the server. The item is handed over through the
        // runtime.
        Thematic.THEMATIC_NETWORK.registerServerbound(C2SConstructPacket.class, (packet, access) -> {
            // Any null among the packet, the access, the player or the stack stops the handler
            // with a warning before anything else is read.
            if (packet == null || access == null || access.player() == null || packet.itemStack() == null) {
                Thematic.LOGGER.warn("Received null parameters in C2SConstructPacket handler");
                return;
            }

            try {
                class_1657 player = access.player();
                class_1799 constructStack = packet.itemStack();

                // Only stacks whose method_7948 data carries a "color" key are accepted. Any other
                // stack is logged with the sender's name and dropped.
                if (!constructStack.method_7948().method_10545("color")) {
                    Thematic.LOGGER.warn("Received invalid construct item from player {}", player.method_5477().getString());
                    return;
                }

                // If the player's power-charge ability is not a PowerCharge, including when it is
                // null, the handler returns with no item and no log.
                ThematicAbility ability = ThematicHelper.getPowerCharge(player);
                if (!(ability instanceof PowerCharge powerCharge)) {
                    return;
                }

                // The item must be one of the constructs, one of it, at the price the server sets for
                // it, not the one the client sends.
                Construct construct = new Construct(constructStack.method_7909());
                // Membership uses contains, so it depends on how Construct defines equality
                // against the entries in Constructs.constructs.
                if (!Constructs.constructs.contains(construct)) return;
                // The count is forced to 1 before charging. For example, a client sending a stack
                // of 64 still gets one item for one cost.
                constructStack.method_7939(1);
                int cost = construct.getPowerCost();
                // A short balance returns silently, e.g. charge 30 against cost 50. A later false
                // from consumeCharge is logged as a failure to consume.
                int currentCharge = powerCharge.getCharge(player);
                if (currentCharge < cost) {
                    return;
                }

                if (powerCharge.consumeCharge(player, cost)) {
                    if (access.runtime() != null) {
                        // Insertion is queued through method_40000. If method_7394 reports the
                        // stack was not added, it is passed to method_7328 with true.
                        access.runtime().method_40000(() -> {
                            boolean added = player.method_31548().method_7394(constructStack);

                            if (!added) {
                                player.method_7328(constructStack, true);
                            }
                        });
                    }
                } else {
                    Thematic.LOGGER.warn("Failed to consume power for construct creation");
                }
            } catch (Exception e) {
                Thematic.LOGGER.error("Error processing construct creation", e);
            }
        });

        // Matches each requested id against the abilities of the worn armor. A press dispatches
        // through handleAbilityPress, and a release only acts on HOLD abilities.
        Thematic.THEMATIC_NETWORK.registerServerbound(C2SAbility.class, (packet, access) -> {
            if (packet == null || access == null) {
                Thematic.LOGGER.warn("Received null parameters in C2SAbility handler");
                return;
            }

            class_1657 player = access.player();
            if (player == null) return;

            // The stack is resolved first and the armor is derived from it, so a missing or empty
            // stack ends the whole request.
            class_1799 armorStack = ThematicHelper.getArmorStack(player);
            if (armorStack == null || armorStack.method_7960()) return;

            ThematicArmor armor = ThematicHelper.getArmor(armorStack);
            if (armor == null || armor.getAbilities() == null) return;

            boolean isPressed = packet.isPressed();
            List<String> abilityIds = packet.abilities();
            // A null id list is treated as empty, making the packet a no-op.
            if (abilityIds == null) abilityIds = Collections.emptyList();

            for (String abilityId : abilityIds) {
                if (abilityId == null || abilityId.isEmpty()) continue;

                // For each id, the inner loop stops at the first armor ability with that id. An
                // exception is caught per ability, and the search then goes on to the next one. An
                // id repeated in the packet is handled once per occurrence.
                for (ThematicAbility ability : armor.getAbilities()) {
                    if (ability == null || !abilityId.equals(ability.getId())) continue;

                    try {
                        if (isPressed) {
                            handleAbilityPress(player, armorStack, ability, access);
                            break;
                        }

                        // On release only HOLD abilities react. TOGGLE, PRESS and PASSIVE releases
                        // do nothing but still end the search for that id.
                        if (ability.getType() == ThematicAbility.AbilityType.HOLD) {
                            // The stop runs in a CompletableFuture on the common pool, which
                            // queues stopHolding back through method_40000. Errors while queueing
                            // are logged inside the future.
                            CompletableFuture.runAsync(() -> {
                                try {
                                    if (access.runtime() != null) {
                                        access.runtime().method_40000(() -> ThematicAbility.stopHolding(player, ability.getId()));
                                    }
                                } catch (Exception ex) {
                                    Thematic.LOGGER.error("Error stopping ability hold", ex);
                                }
                            });
                        }
                        break;
                    } catch (Exception e) {
                        Thematic.LOGGER.error("Error processing ability: " + abilityId, e);
                    }
                }
            }
        });

        // Applies packet.amount() through SpeedComponent.modify, then syncs the component. The
        // null checks on the packet, player, component key and component each return early.
        Thematic.THEMATIC_NETWORK.registerServerbound(C2SSpeedComponent.class, (packet, access) -> {
            if (packet == null || access == null || access.player() == null) {
                Thematic.LOGGER.warn("Received null parameters in C2SSpeedComponent handler");
                return;
            }

            if (EntityComponents.SPEED == null) {
                Thematic.LOGGER.warn("SPEED component is null");
                return;
            }

            SpeedComponent speedComponent = EntityComponents.SPEED.get(access.player());
            if (speedComponent == null) return;

            try {
                speedComponent.modify(packet.amount());
                EntityComponents.SPEED.sync(access.player());
            } catch (Exception e) {
                Thematic.LOGGER.error("Error modifying speed component", e);
            }
        });

        // Only players whose climbing ability is an AbilityClimbing and whose isBlocked is false
        // get the upward push.
        Thematic.THEMATIC_NETWORK.registerServerbound(C2SClimbingMovement.class, (packet, access) -> {
            if (packet == null || access == null) {
                Thematic.LOGGER.warn("Received null parameters in C2SClimbingMovement handler");
                return;
            }

            class_3222 player = access.player();
            if (player == null) return;

            try {
                ThematicAbility thematicAbility = ThematicHelper.getInstanceOf(player, AbilityClimbing.class);
                if (!(thematicAbility instanceof AbilityClimbing climbing) || climbing.isBlocked(player)) {
                    return;
                }

                class_243 velocity = player.method_18798();
                if (velocity == null) return;

                // getClimbingVector keeps horizontal motion and raises the vertical part. A null
                // result leaves the velocity and both flags untouched.
                class_243 newVelocity = getClimbingVector(player, velocity);
                if (newVelocity != null) {
                    player.method_18799(newVelocity);
                    player.field_6007 = true;
                    player.field_6037 = true;
                }
            } catch (Exception e) {
                Thematic.LOGGER.error("Error processing climbing movement", e);
            }
        });

        // Selection applies only while field_7512 is a SuitBenchScreenHandler. isAlt decides
        // whether the index sets the selected alt or the selected suit.
        Thematic.THEMATIC_NETWORK.registerServerbound(C2SSelectBench.class, (packet, access) -> {
            if (packet == null || access == null || access.player() == null || packet.index() == null) {
                Thematic.LOGGER.warn("Received null parameters in C2SSelectBench handler");
                return;
            }

            try {
                if (!(access.player().field_7512 instanceof SuitBenchScreenHandler)) return;
                if (EntityComponents.SUIT_COMPONENT_COMPONENT_KEY == null) {
                    Thematic.LOGGER.warn("SUIT_COMPONENT_COMPONENT_KEY is null");
                    return;
                }

                SuitBenchComponent suitComponent = EntityComponents.SUIT_COMPONENT_COMPONENT_KEY.get(access.player());
                if (suitComponent == null) return;

                if (packet.isAlt()) {
                    suitComponent.setSelectedAlt(packet.index());
                } else {
                    suitComponent.setSelectedSuit(packet.index());
                }
            } catch (Exception e) {
                Thematic.LOGGER.error("Error selecting suit in bench", e);
            }
        });

        // An edit made in an open power dampener screen: the server's handler of the screen applies
        // it to the block.
        Thematic.THEMATIC_NETWORK.registerServerbound(C2SPowerDampener.class, (packet, access) -> {
            // Applies only while field_7512 is a PowerDampenerHandler. The ability list is
            // replaced, not merged, so an empty list from the client clears every entry.
            if (!(access.player().field_7512 instanceof PowerDampenerHandler handler)) return;
            handler.abilities.clear();
            handler.abilities.addAll(packet.abilities());
            handler.setRange(packet.range());
        });

        // Fires SwingHandCallback with the worn armor, its stack, the player and the hand from the
        // packet. Nothing fires when the armor or its stack is null.
        Thematic.THEMATIC_NETWORK.registerServerbound(C2SSwingPacket.class, (packet, access) -> {
            if (packet == null || access == null || access.player() == null) {
                Thematic.LOGGER.warn("Received null parameters in C2SSwingPacket handler");
                return;
            }

            try {
                ThematicArmor armor = ThematicHelper.getArmor(access.player());
                class_1799 armorStack = ThematicHelper.getArmorStack(access.player());

                if (SwingHandCallback.EVENT != null && armor != null && armorStack != null) {
                    SwingHandCallback.EVENT.invoker().interact(armor, armorStack, access.player(), packet.getHand());
                }
            } catch (Exception e) {
                Thematic.LOGGER.error("Error processing swing packet", e);
            }
        });

        // Captures the client-sent stack into the ShapeShiftComponent and activates the
        // "shapeshift" ability. The duration is computed once, so the capture and the active time
        // use the same value.
        Thematic.THEMATIC_NETWORK.registerServerbound(C2SSuitMorph.class, (packet, access) -> {
            if (packet == null || access == null || access.player() == null || packet.itemStack() == null) {
                Thematic.LOGGER.warn("Received null parameters in C2SSuitMorph handler");
                return;
            }

            try {
                class_1657 player = access.player();
                ThematicAbility shapeShiftAbility = ThematicHelper.getAbility(player, "shapeshift");

                if (!(shapeShiftAbility instanceof AbilityShapeShift abilityShapeShift)) return;

                if (EntityComponents.SHAPE_SHIFT == null) {
                    Thematic.LOGGER.warn("SHAPE_SHIFT component is null");
                    return;
                }

                ShapeShiftComponent component = EntityComponents.SHAPE_SHIFT.get(player);
                if (component != null) {
                    int duration = abilityShapeShift.duration(player);
                    component.createCapture(packet.itemStack(), duration);
                    abilityShapeShift.setActive(player, duration, true);
                }
            } catch (Exception e) {
                Thematic.LOGGER.error("Error processing shape shift", e);
            }
        });
    }

    /**
     * Acts on one key press for an ability matched by the C2SAbility handler. If serverDisabled is
     * true, it sends the player a message and stops; otherwise it branches on AbilityType.
     */
    private static void handleAbilityPress(@NotNull class_1657 player, @NotNull class_1799 armorStack,
                                          @NotNull ThematicAbility ability, @NotNull ServerAccess access) {
        // The @NotNull annotations are not enforced at runtime. These calls make a null argument
        // throw NullPointerException with a named message, which the caller's catch logs.
        Objects.requireNonNull(player, "Player entity cannot be null");
        Objects.requireNonNull(armorStack, "Armor stack cannot be null");
        Objects.requireNonNull(ability, "Ability cannot be null");
        Objects.requireNonNull(access, "Server access cannot be null");

        if (ability.serverDisabled(player)) {
            player.method_7353(class_2561.method_43470("That ability is disabled by the server!"), true);
            return;
        }

        switch (ability.getType()) {
            case TOGGLE -> {
                try {
                    // An active toggle is switched off with ability.cooldown(player) as its time,
                    // then toggleOffEvent fires. An inactive toggle switches on for duration only
                    // when getCooldown is at most 0; e.g. 40 left means the press is ignored.
                    boolean isToggled = ThematicAbility.isActive(player, ability.getId());
                    if (isToggled) {
                        ThematicAbility.setActive(player, ability.getId(), ability.cooldown(player), false);
                        ability.toggleOffEvent(player);
                    } else if (ability.getCooldown(player) <= 0) {
                        ThematicAbility.setActive(player, ability.getId(), ability.duration(player), true);
                        ability.toggleOnEvent(player);
                    }
                } catch (Exception e) {
                    Thematic.LOGGER.error("Error toggling ability: " + ability.getId(), e);
                }
            }
            case HOLD -> {
                if (access.runtime() != null) {
                    try {
                        // HOLD and PRESS actions are queued through method_40000. Nothing happens
                        // when runtime() is null.
                        access.runtime().method_40000(() -> ThematicAbility.startHoldingDown(player, ability.getId()));
                    } catch (Exception e) {
                        Thematic.LOGGER.error("Error starting ability hold: " + ability.getId(), e);
                    }
                }
            }
            case PRESS -> {
                if (access.runtime() != null) {
                    try {
                        access.runtime().method_40000(() -> ability.press(player, armorStack));
                    } catch (Exception e) {
                        Thematic.LOGGER.error("Error pressing ability: " + ability.getId(), e);
                    }
                }
            }
            // PASSIVE abilities have no press action, so the press is only logged at debug level.
            case PASSIVE -> Thematic.LOGGER.debug("Received press for passive ability: " + ability.getId());
            default -> {
            }
        }
    }

    /**
     * Adds 0.49 times method_6029 to the vertical velocity and keeps x and z. E.g. with 0.1, a y
     * of -0.08 becomes -0.08 + 0.049 = -0.031. Returns null for null input, and the unchanged
     * velocity if the computation throws.
     */
    @Nullable
    private static class_243 getClimbingVector(@Nullable class_3222 player, @Nullable class_243 velocity) {
        if (player == null || velocity == null) {
            return null;
        }

        try {
            float speed = player.method_6029();
            double verticalSpeed = speed * 0.49;

            return new class_243(velocity.field_1352, velocity.field_1351 + verticalSpeed, velocity.field_1350);
        } catch (Exception e) {
            Thematic.LOGGER.error("Error calculating climbing vector", e);
            return velocity;
        }
    }
}
