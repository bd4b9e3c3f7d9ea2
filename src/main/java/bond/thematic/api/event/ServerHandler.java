/*
 * Connects the mod's server-side behaviour to Fabric events. init registers listeners for hits,
 * stat limits, starter prompts and first-join items, suit equip and unequip, removing flight,
 * syncing armor data to players, per-tick suit abilities and scanner data, keeping the suit on
 * respawn, footprints and stun-item use. It then calls registerCallbackFirers, which raises the
 * mod's own callback events from Fabric ones. The listeners that init adds to HitEntityCallback,
 * PlayerTickCallback and MoveTickCallback are reached only through those firers. The class keeps
 * no fields; shared state lives in entity components, scoreboard components and item NBT.
 */
package bond.thematic.api.event;

import bond.thematic.api.abilities.weapon.StunItem;
import bond.thematic.api.callbacks.AbilityCallback;
import bond.thematic.api.callbacks.EntityDamageCallback;
import bond.thematic.api.callbacks.FallFlyingCallback;
import bond.thematic.api.callbacks.FlyingCallback;
import bond.thematic.api.callbacks.HitEntityCallback;
import bond.thematic.api.callbacks.ItemTickCallback;
import bond.thematic.api.callbacks.LivingTickCallback;
import bond.thematic.api.callbacks.MoveTickCallback;
import bond.thematic.api.callbacks.PlayerDamageCallback;
import bond.thematic.api.callbacks.PlayerTickCallback;
import bond.thematic.api.callbacks.ProjectileHitEventCallback;
import bond.thematic.api.network.ThematicNetwork;
import bond.thematic.api.network.packet.S2CChooseStarter;
import bond.thematic.api.network.packet.S2CUpdateStats;
import bond.thematic.api.registries.armors.ability.AbilityRegistry;
import bond.thematic.api.registries.armors.ability.DefaultOptions;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ArmorCodec;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.armors.stat.StatRegistry;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ScoreboardComponents;
import bond.thematic.api.registries.data.ability.AbilityOptionsComponent;
import bond.thematic.api.registries.data.inventory.NBTInventory;
import bond.thematic.api.registries.network.ResourceByteBuf;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Base;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.collections.jl.JL1;
import bond.thematic.mod.entity.living.EntityFootprint;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;
import com.vicmatskiv.pointblank.item.GunItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.entity.event.v1.EntityElytraEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.gamerule.v1.rule.DoubleRule;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1324;
import net.minecraft.class_1588;
import net.minecraft.class_1656;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3298;
import net.minecraft.class_3300;
import net.minecraft.class_3966;
import net.minecraft.class_5134;
import net.minecraft.class_6860;
import net.minecraft.class_7923;

import vazkii.patchouli.api.PatchouliAPI;

public class ServerHandler {

    /**
     * Every call registers each listener again, because Fabric events keep all registrations, so
     * the listeners run once per call made.
     */
    public static void init() {


        // This is reached from the ALLOW_DAMAGE firer whenever the damage source has a living
        // attacker. It acts only for a player attacking on the server side. It returns false on
        // every path, so it never cancels the damage; its only effect is locking the target in the
        // attacker's TARGET component.
        HitEntityCallback.EVENT.register((attacker, target, source, amount) -> {
            if (attacker != null && target != null) {
                if (!(attacker instanceof class_1657 player)) {
                    return false;
                }
                // The world's field_9236 flag marks a client-side world, and the target lock is
                // kept on the server only.
                if (attacker.method_37908().field_9236) {
                    return false;
                }
                // Set the targeted entity for the player
                EntityComponents.TARGET.get(player).lockTarget(target);
            }
            return false;
        });


        // Each stat's bounds are read from the server's double game rules every time any entity
        // loads. The Stat objects are shared statics, so a game rule change takes effect at the
        // next entity load. The casts assume both rules are DoubleRule instances.
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> StatRegistry.getStats().forEach((identifier, stat) -> {
            stat.maximum = ((DoubleRule) world.method_8503().method_3767().method_20746(stat.getMaxRule())).get();
            stat.minimum = ((DoubleRule) world.method_8503().method_3767().method_20746(stat.getMinRule())).get();
        }));

        // Register a callback for the END_SERVER_TICK event
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Check if the PointBlank mod is loaded
            if (FabricLoader.getInstance().isModLoaded("pointblank")) {
                // Get the list of player entities from the server
                List<class_3222> players = server.method_3760().method_14571();

                // Iterate over each player entity
                players.forEach(serverPlayerEntity -> {
                    // Check if the player is holding an item that is an instance of GunItem
                    class_1799 heldHand = serverPlayerEntity.method_6118(class_1304.field_6173);
                    // Only the main-hand slot field_6173 is checked, so a gun held only in the
                    // other hand gets no onGunInit call.
                    if (heldHand.method_7909() instanceof GunItem) {
                        // If so, call onGunInit method from ThematicHelper class with the held hand item and player entity
                        ThematicHelper.onGunInit(heldHand, serverPlayerEntity);
                    }
                });
            }
        });

        // A null slot is treated as a prompt to check starters. Because null also fails the
        // field_6174 test below, a null slot never reaches the suit handling.
        ServerEntityEvents.EQUIPMENT_CHANGE.register((livingEntity, equipmentSlot, previousStack, currentStack) -> {
            if (equipmentSlot == null && Thematic.config.startersEnabled()) {
                if (livingEntity instanceof class_1657 player) {
                    var starterComponent = EntityComponents.STARTERS.get(player);
                    EntityComponents.STARTERS.sync(player);
                    if (!starterComponent.hasSelectedStarter()) {
                        Thematic.THEMATIC_NETWORK.serverHandle(player).send(new S2CChooseStarter(false));
                    }
                }
            }
            // Suit logic runs only for slot field_6174; changes to any other slot end here.
            if (equipmentSlot != class_1304.field_6174) {
                return;
            }

            // Reset ability data when a thematic armor is taken off or swapped for a different one
            if (!(currentStack.method_7909() instanceof ThematicArmor) && previousStack.method_7909() instanceof ThematicArmor previousArmor) {
                // The suit was taken off and nothing thematic replaced it, so the old suit's
                // ability data is cleared.
                EntityComponents.ABILITY_DATA.get(livingEntity).reset(previousArmor);
            } else if (previousStack.method_7909() instanceof ThematicArmor previousArmor && currentStack.method_7909() instanceof ThematicArmor newArmor && !previousArmor.method_7848().equals(newArmor.method_7848())) {
                // Two suits are compared by their method_7848 strings. For example, swapping suit
                // A for suit B clears A's data, while swapping one A stack for another keeps it.
                EntityComponents.ABILITY_DATA.get(livingEntity).reset(previousArmor);
            }

            // Unequip handling runs before equip handling. On a swap, the old suit's abilities get
            // unequipEvent and its stat modifiers are removed before the new suit is applied.
            if (previousStack.method_7909() instanceof ThematicArmor thematicArmor) {
                for (ThematicAbility ability : thematicArmor.getAbilities()) {
                    ability.unequipEvent(livingEntity, equipmentSlot, previousStack, currentStack);
                }
                for (Map.Entry<Stat, Integer> statEntry : thematicArmor.stats().entrySet()) {
                    // Stats with a null key are skipped. So are attributes the entity lacks, where
                    // the instance is null. Exceptions from removal by UUID are swallowed, so one
                    // failed removal does not stop the rest of the loop.
                    if (statEntry.getKey() == null) {
                        continue;
                    }
                    class_1320 attribute = statEntry.getKey().value().getEntityAttribute();
                    class_1324 instance = livingEntity.method_6127().method_26842(attribute);
                    if (instance != null) {
                        try {
                            instance.method_6200(statEntry.getKey().getUUID());
                        } catch (Exception ignored) {
                        }
                    }
                }
            }

            // A new suit runs each ability's equipEvent and then applyStatModifiers. Only server
            // players get an S2CUpdateStats packet, which is also sent to every player tracking
            // them, so those viewers refresh as well.
            if (currentStack.method_7909() instanceof ThematicArmor currentArmor) {
                for (ThematicAbility ability : currentArmor.getAbilities()) {
                    ability.equipEvent(livingEntity, equipmentSlot, previousStack, currentStack);
                }
                ThematicHelper.applyStatModifiers(livingEntity);

                if (livingEntity instanceof class_3222 serverPlayer) {
                    Thematic.THEMATIC_NETWORK.serverHandle(serverPlayer).send(new S2CUpdateStats());

                    for (class_3222 target : PlayerLookup.tracking(serverPlayer)) {
                        if (target == null) {
                            continue;
                        }
                        Thematic.THEMATIC_NETWORK.serverHandle(target).send(new S2CUpdateStats());
                    }
                }
            }
        });



        // A second ENTITY_LOAD listener handles player joins. It sends the same starter prompt as
        // the equipment handler and hands out a one-time kit.
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (entity instanceof class_1657 player && Thematic.config.startersEnabled()) {
                var starterComponent = EntityComponents.STARTERS.get(player);
                EntityComponents.STARTERS.sync(player);
                if (!starterComponent.hasSelectedStarter()) {
                    Thematic.THEMATIC_NETWORK.serverHandle(player).send(new S2CChooseStarter(false));
                }
            }
            if (entity instanceof class_1657 player) {
                // The "firstTime" tag guards the kit, so items are given once per player for as
                // long as the tag stays in method_5752.
                if (!player.method_5752().contains("firstTime")) {
                    player.method_5752().add("firstTime");
                    for (String itemString : Thematic.config.startItems()) {
                        // Entries take the form "namespace:path#count", e.g. "minecraft:apple#3"
                        // gives three apples; an entry without "#" gives one.
                        String[] split = itemString.split("#");
                        class_2960 itemIdentifier = class_2960.method_12829(split[0]);
                        // The book entry is matched without case and only on the part before "#".
                        // A count such as "thematic:thematic#5" is ignored, and one book is given.
                        if (split[0].equalsIgnoreCase("thematic:thematic")) {
                            player.method_7270(PatchouliAPI.get().getBookStack(class_2960.method_43902("thematic", "thematic")));
                        } else {
                            // A count that is not an integer makes Integer.parseInt throw, and the
                            // exception leaves this listener before the gadget and quiver setup
                            // below runs.
                            player.method_7270(new class_1799(class_7923.field_41178.method_10223(itemIdentifier), split.length > 1 ? Integer.parseInt(split[1]) : 1));
                        }
                    }

                    NBTInventory gadgets = EntityComponents.INVENTORIES.get(player).getInventory("gadgets");
                    NBTInventory quiver = EntityComponents.INVENTORIES.get(player).getInventory("quiver");
                    // Slot 0 of each inventory is overwritten, not added to; a fresh inventory
                    // gets that one slot and is stored, and a suit's ability grows it later.
                    if (!gadgets.isInitialized()) gadgets.resize(1);
                    if (!quiver.isInitialized()) quiver.resize(1);
                    // Slot 0 gets a batarang in gadgets and an arrow in quiver. setInventory then
                    // writes both inventories back into the INVENTORIES component.
                    gadgets.method_5447(0, new class_1799(JL1.BATARANG.getItem()));
                    quiver.method_5447(0, new class_1799(Base.ARROW.getItem()));
                    EntityComponents.INVENTORIES.get(player).setInventory("gadgets", gadgets);
                    EntityComponents.INVENTORIES.get(player).setInventory("quiver", quiver);
                }
            }

        });


        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_1657 player : server.method_3760().method_14571()) {
                // Removes flight from survival players who lack the flight ability, pushes them
                // down by the game's gravity (0.08 a tick), and marks their velocity as changed so the
                // client picks up the new motion.
                if (player.method_31549().field_7479 && !ThematicAbility.hasAbility(player, "flight") && !player.method_7337() && !player.method_7325()) {
                    // Only server players are changed. method_7355 sends the updated abilities, so
                    // the client stops flying at once.
                    if (player instanceof class_3222 serverPlayerEntity) {
                        serverPlayerEntity.method_31549().field_7479 = false;
                        serverPlayerEntity.method_5875(false);
                        serverPlayerEntity.method_7355();
                        serverPlayerEntity.method_18799(serverPlayerEntity.method_18798().method_1023(0.0, 0.08, 0.0));
                        serverPlayerEntity.field_6007 = true;
                        serverPlayerEntity.field_6037 = true;
                    }
                }
            }
        });

        // Runs for each player when they join and when data packs reload. The null check covers
        // only the ability defaults; the armor sync below calls method_5682 again.
        ServerLifecycleEvents.SYNC_DATA_PACK_CONTENTS.register((player, joined) -> {
            // Sync default values for abilities
            if (player.method_5682() != null) {
                AbilityOptionsComponent abilityData = ScoreboardComponents.ABILITY_VALUES.get(player.method_5682().method_3845());
                // Defaults are stored in the scoreboard ABILITY_VALUES component under
                // "thematic:<ability id>". Abilities without default data are skipped.
                for (ThematicAbility ability : AbilityRegistry.baseAbilities) {
                    DefaultOptions options = ability.getDefaultData();
                    if (options == null) {
                        continue;
                    }
                    abilityData.setDefault(class_2960.method_43902("thematic", ability.getId()), options);
                }
            }

            class_3300 manager = player.method_5682().method_34864();
            // Armors are sent only when the resource manager is a class_6860; otherwise this
            // player gets no SYNC_ARMORS packet.
            if (manager instanceof class_6860 serverResourceManager) {
                //sync all armors
                class_2540 armorBuffer = PacketByteBufs.create();
                ResourceByteBuf armorByteBuf = new ResourceByteBuf(armorBuffer);

                // The TreeMap sorts the files by identifier, so armors are written into the buffer
                // in a stable order on every sync.
                Map<class_2960, class_3298> armors = new TreeMap<>(serverResourceManager.method_14488("armors", ArmorRegistry.JSON_PREDICATE));
                armors.putAll(serverResourceManager.method_14488("armors", ArmorRegistry.JSON_PREDICATE));
                for (var entry : armors.entrySet()) {
                    class_2960 path = entry.getKey();
                    class_3298 resource = entry.getValue();
                    // try-with-resources closes each file's stream. Parse and read errors are
                    // logged for that file alone, and the loop moves on, so one bad file does not
                    // stop the others from being sent.
                    try (Reader reader = new BufferedReader(new InputStreamReader(resource.method_14482()))) {
                        JsonElement json = JsonParser.parseReader(reader);
                        String identifier = ArmorRegistry.armorIdentifierFromPath(path);

                        DataResult<ArmorCodec> result = ArmorCodec.CODEC.decode(JsonOps.INSTANCE, json).map(Pair::getFirst);
                        // The identifier and the "alt" flag go in only with the armor data, so a
                        // file that fails to decode leaves no half entry for the client to misread.
                        result.result().ifPresentOrElse(
                                armor -> {
                                    // Each record is the identifier string, the alt flag, then the
                                    // codec-encoded armor, and the client must read them in that
                                    // order. For example, a path containing "armors/alt/x.json" is
                                    // flagged alt = true.
                                    armorByteBuf.method_10814(identifier);
                                    armorByteBuf.writeBoolean(path.toString().contains("/alt/"));
                                    armorByteBuf.writeCodec(ArmorCodec.CODEC, armor);
                                },
                                () -> Thematic.LOGGER.error("Failed to load armor at {}", path)
                        );
                    } catch (JsonSyntaxException malformedJsonException) {
                        Thematic.LOGGER.error("Failed to load JSON in file {}", path, malformedJsonException);
                        Thematic.LOGGER.error("Occurred on entry: {}", entry);
                    } catch (IOException e) {
                        Thematic.LOGGER.error("Failed to load armor at {}", path, e);
                    }
                }
                // Send the armors to this player only
                ServerPlayNetworking.send(player, ThematicNetwork.SYNC_ARMORS, armorByteBuf);
            }
        });

        // Ticks every non-null ability of the worn suit with the server flag set. Only PRESS
        // abilities with a cooldown above 10 lock the suit. For example, a cooldown of 11 binds it
        // and a cooldown of 10 does not.
        PlayerTickCallback.EVENT.register((armor, armorStack, playerEntity) -> {
            boolean hasCooldown = false;
            if (armor != null && armor.getAbilities() != null) {
                for (ThematicAbility ability : armor.getAbilities()) {
                    if (ability == null) {
                        continue;
                    }
                    ability.tick(playerEntity, armorStack, true);

                    if (ability.getType().equals(ThematicAbility.AbilityType.PRESS) && ability.getCooldown(playerEntity) > 10) {
                        hasCooldown = true;
                    }
                }
            }

            // Bind the armor while an ability is cooling down or the armor is captured
            class_2499 list = armorStack.method_7921();
            if (hasCooldown || EntityComponents.ARMOR_CAPTURE.get(playerEntity).isCaptured()) {
                // Binding is added once; the stack's other enchantments stay.
                if (!class_1890.method_22445(list).containsKey(class_1893.field_9113)) {
                    armorStack.method_7978(class_1893.field_9113, 1);
                }
            } else if (armorStack.method_7942()) {
                list.removeIf(nbt -> nbt.method_10714().contains("binding_curse"));
                class_1890.method_8214(class_1890.method_22445(list), armorStack);
            }
        });
        // Scans for the suit's display on every tick. The ray runs 64 blocks from the eyes along
        // the look direction, inside the player's box grown by 1 and stretched along that ray.
        // method_18075 then takes an entity hit within squared distance d * d = 4096. Results are
        // written into the stack's NBT.
        PlayerTickCallback.EVENT.register((armor, armorStack, player) -> {
            float d = 64.0F;
            class_243 eyePos = player.method_5836(0.0F);
            class_243 lookDir = player.method_5828(0.0F);
            class_243 rayEnd = eyePos.method_1031(lookDir.field_1352 * d, lookDir.field_1351 * d, lookDir.field_1350 * d);
            class_238 box = player.method_5829().method_1009(1.0, 1.0, 1.0).method_18804(lookDir.method_1021(d));

            class_3966 entityHitResult = class_1675.method_18075(player, eyePos, rayEnd, box, Objects::nonNull, d * d);
            class_238 scanBox = player.method_5829().method_1009(64.0, 64.0, 64.0);
            class_2487 nbtCompound = armorStack.method_7948();

            // Entities within the player's box grown by 64 on each side are copied into a set, so
            // each entity is counted once.
            Set<class_1297> boxEntities = ConcurrentHashMap.newKeySet();
            boxEntities.addAll(player.method_37908().method_8333(player, scanBox, Objects::nonNull));

            int hostileCount = 0;
            int passiveCount = 0;
            int playerCount = 0;

            if (boxEntities.size() > 0) {
                for (class_1297 entity : boxEntities) {
                    if (entity != player) {
                        // Players are checked first and are never counted as hostile or passive.
                        // Living entities of class_1588 count as hostile and other living entities
                        // as passive. Non-living entities and the player are skipped.
                        if (entity.method_31747()) {
                            playerCount++;
                        } else if (entity instanceof class_1309 living) {
                            if (living instanceof class_1588) {
                                hostileCount++;
                            } else {
                                passiveCount++;
                            }
                        }
                    }
                }
            }
            if (entityHitResult != null && entityHitResult.method_17783() == class_239.class_240.field_1331 && entityHitResult.method_17782() != null
                    && entityHitResult.method_17782() instanceof class_1309 hitEntity) {
                nbtCompound.method_10582("entityTarget", class_2561.method_43471(hitEntity.method_5864().method_5882()).getString());
                nbtCompound.method_10582("entityHealth", hitEntity.method_6032() + " / " + hitEntity.method_6063());
                // The position is rounded per axis with Math.round. For example, 10.6, 64.2, -3.5
                // becomes "11, 64, -3", since Math.round rounds halves up.
                nbtCompound.method_10582("entityPos", Math.round(hitEntity.method_23317()) + ", " + Math.round(hitEntity.method_23318()) + ", " + Math.round(hitEntity.method_23321()));
                nbtCompound.method_10569("entityId", hitEntity.method_5628());
            } else {
                // With no living entity in view, the four target keys are removed, so stale target
                // data does not stay on the stack.
                nbtCompound.method_10551("entityTarget");
                nbtCompound.method_10551("entityHealth");
                nbtCompound.method_10551("entityPos");
                nbtCompound.method_10551("entityId");
            }
            // The counts are written on every tick, including zeros, so they always describe the
            // current scan.
            nbtCompound.method_10569("hostileCount", hostileCount);
            nbtCompound.method_10569("passiveCount", passiveCount);
            nbtCompound.method_10569("playerCount", playerCount);
        });

        // The suit is carried over whatever the alive flag says, so it stays after death as well
        // as after other copies. Only a ThematicArmor stack in slot field_6174 is moved to the new
        // player.
        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> {
            if (oldPlayer == null || newPlayer == null) {
                return;
            }

            class_1799 chestSlot = oldPlayer.method_6118(class_1304.field_6174);
            if (chestSlot.method_7909() instanceof ThematicArmor) {
                newPlayer.method_5673(class_1304.field_6174, chestSlot);
            }
        });

        // Living entities that are on the ground and not sneaking can leave a footprint.
        // nextInt(80) == 1 gives odds of 1 in 80 per tick, and only in server worlds.
        MoveTickCallback.EVENT.register(living -> {
            if (living.method_24828() && !living.method_5715()) {
                class_1937 world = living.method_37908();
                // Occasionally leave a footprint
                if (world instanceof class_3218 serverWorld && Thematic.random.nextInt(80) == 1) {
                    EntityFootprint footprint = new EntityFootprint(living.method_37908(), living);
                    // The net offset from the entity is -1.4 on y, plus random shifts in [0, 0.5)
                    // on x and z.
                    footprint.method_33574(living.method_19538().method_1023(0.0, 1.5, 0.0)); // Place footprint below the entity's position
                    footprint.method_33574(footprint.method_19538().method_1031(Thematic.random.nextFloat() / 2.0F, 0.1, Thematic.random.nextFloat() / 2.0F)); // Randomly offset and raise it slightly
                    footprint.method_5636(living.method_36454()); // Match the entity's yaw
                    serverWorld.method_8649(footprint); // Spawn the entity in the world
                }
            }
        });

        // While a StunItem is in slot field_6169, every item use costs it one durability point and
        // returns a non-PASS result. That result ends the use before the suit's item-use listener
        // registered later can run. Without a StunItem, PASS lets the use go on.
        UseItemCallback.EVENT.register((player, world, hand) -> {
            if (player.method_6118(class_1304.field_6169).method_7909() instanceof StunItem) {
                player.method_6118(class_1304.field_6169).method_7956(1, player, e -> e.method_20235(class_1304.field_6169));
                return class_1271.method_22427(class_1799.field_8037);
            } else {
                return class_1271.method_22430(class_1799.field_8037);
            }
        });

        // This must follow the listeners above, because Fabric runs listeners in registration
        // order and the stun-item use must be asked before the suit's item use.
        registerCallbackFirers();
    }

    /**
     * Fires the mod's own events from the Fabric events the game raises at those points.
     */
    private static void registerCallbackFirers() {
        // Each server tick raises the mod's tick callbacks: first for all living entities in all
        // worlds, then for each online player.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // The living-entity tick: every living entity of every world.
            for (class_3218 world : server.method_3738()) {
                for (class_1297 entity : world.method_27909()) {
                    if (!(entity instanceof class_1309 living)) continue;
                    LivingTickCallback.EVENT.invoker().interact(living);
                    MoveTickCallback.EVENT.invoker().interact(living);
                    // Speed on terrain is checked against the block the entity stands on.
                    class_1324 speed = living.method_5996(class_5134.field_23719);
                    // The terrain check uses the block below the entity's block position. For
                    // example, feet at y = 64 checks y = 63. Entities without that attribute are
                    // skipped.
                    if (speed != null) EventBus.fireTerrainSpeedEvent(living, living.method_24515().method_10074(), speed);
                }
            }
            for (class_3222 player : server.method_3760().method_14571()) {
                class_1656 abilities = player.method_31549();
                // Both flags are saved before the callbacks run. method_7355 then sends an update
                // only when a callback or the consent check changed either flag, so no packet goes
                // out on ticks where nothing changed.
                boolean allowFlying = abilities.field_7478;
                boolean flying = abilities.field_7479;
                AbilityCallback.ABILITY_CALLBACK_EVENT.invoker().interact(player, abilities);
                // Outside creative and spectator, flying needs a listener's consent.
                if (abilities.field_7479 && !player.method_7337() && !player.method_7325() && !FlyingCallback.EVENT.invoker().interact(player)) {
                    abilities.field_7479 = false;
                }
                if (abilities.field_7478 != allowFlying || abilities.field_7479 != flying) player.method_7355();

                ThematicArmor armor = ThematicHelper.getArmor(player);
                // PlayerTickCallback fires only while a suit is worn, so its listeners always
                // receive a non-null armor from here.
                if (armor != null) PlayerTickCallback.EVENT.invoker().interact(armor, ThematicHelper.getArmorStack(player), player);

                // The game ticks the items of a player's inventory, as its inventory tick does.
                class_1661 inventory = player.method_31548();
                for (int slot = 0; slot < inventory.method_5439(); slot++) {
                    class_1799 stack = inventory.method_5438(slot);
                    // Every slot up to method_5439 is visited and empty stacks are skipped. The
                    // last argument is true only for the slot equal to field_7545.
                    if (!stack.method_7960()) ItemTickCallback.EVENT.invoker().interact(stack, player.method_37908(), player, slot, slot == inventory.field_7545);
                }
            }
        });

        // A true from a damage, hit or projectile hit listener cancels the damage; the projectile hit
        // is asked last, so a projectile turned back or blocked is no hit. Damage that goes ahead is
        // told to the listeners of suit wearers.
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            if (EntityDamageCallback.EVENT.invoker().interact(entity, source, amount) || EventBus.fireDamageEvent(entity, source, amount)) return false;
            if (source.method_5529() instanceof class_1309 attacker && HitEntityCallback.EVENT.invoker().interact(attacker, entity, source, amount)) return false;
            if (source.method_5526() instanceof class_1676 projectile && ProjectileHitEventCallback.EVENT.invoker().interact(projectile, entity)) return false;
            ThematicArmor armor = ThematicHelper.getArmor(entity);
            // This callback only informs listeners. Its result is ignored and the damage goes
            // ahead. It runs only when the damaged entity is a player wearing a suit.
            if (armor != null && entity instanceof class_1657 player) PlayerDamageCallback.EVENT.invoker().interact(armor, ThematicHelper.getArmorStack(player), player, source, amount);
            return true;
        });

        // Gliding without an elytra.
        EntityElytraEvents.CUSTOM.register((entity, tickElytra) -> FallFlyingCallback.EVENT.invoker().interact(entity));

        // The mod's own item use, asked while a suit is worn; a result other than PASS ends the use.
        UseItemCallback.EVENT.register((player, world, hand) -> {
            class_1799 stack = player.method_5998(hand);
            ThematicArmor armor = ThematicHelper.getArmor(player);
            // With no suit worn, PASS lets the game's normal use go on.
            if (armor == null) return class_1271.method_22430(stack);
            // The ActionResult from the mod's callback is wrapped with the hand's stack unchanged,
            // so only the result decides whether the use ends.
            return new class_1271<>(bond.thematic.api.callbacks.UseItemCallback.EVENT.invoker().interact(armor, ThematicHelper.getArmorStack(player), player, stack), stack);
        });
    }
}
