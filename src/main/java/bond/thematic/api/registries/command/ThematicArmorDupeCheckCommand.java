/*
 * Implements an operator search command that walks every block position in a cube centred on the
 * executing player and inspects each block entity that is an inventory. Without an item argument
 * it collects ThematicArmor stacks tagged with an "ArmorUUID", groups containers by that UUID,
 * keeps UUIDs seen at least twice, and sends one report with WIP groups listed first. With an item
 * id it instead lists each container holding that item and its stack counts. Control runs from
 * registerCommand into executeChestItemCheck, which validates input and then chooses the scan,
 * grouping and report helpers.
 */
package bond.thematic.api.registries.command;

import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1263;
import net.minecraft.class_151;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2232;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class ThematicArmorDupeCheckCommand {

    /**
     * Radius used when the command omits one; 128 gives a cube of 257 positions per side, about 17
     * million positions scanned.
     */
    private static final int DEFAULT_SEARCH_RADIUS = 128;
    /**
     * Upper bound shared by the argument parser and the runtime check, so both reject the same
     * values.
     */
    private static final int MAX_SEARCH_RADIUS = 1024;

    /**
     * Builds the tree thematic → search, with optional radius, or item <itemId> with optional
     * radius; each leaf calls executeChestItemCheck with its own defaults.
     */
    public static void registerCommand(CommandDispatcher<class_2168> dispatcher) {
        // The requires predicate sits on the search node, so every branch below it inherits the
        // same gate on the source.
        dispatcher.register(class_2170.method_9247("thematic")
                .then(class_2170.method_9247("search")
                        .requires(source -> source.method_9259(4))
                        .executes(context -> executeChestItemCheck(context.getSource(), DEFAULT_SEARCH_RADIUS, null, true))
                        .then(class_2170.method_9244("radius", IntegerArgumentType.integer(1, MAX_SEARCH_RADIUS))
                                .executes(context -> executeChestItemCheck(
                                        context.getSource(),
                                        IntegerArgumentType.getInteger(context, "radius"),
                                        null,
                                        true
                                ))
                        )
                        .then(class_2170.method_9247("item")
                                .then(class_2170.method_9244("itemId", class_2232.method_9441())
                                        .suggests((context, builder) -> {
                                            // Suggestions list the registry id of every registered
                                            // ThematicArmor, but the parser still accepts any item
                                            // id; unknown ids are rejected later in
                                            // executeChestItemCheck.
                                            for (ThematicArmor armor : ArmorRegistry.getArmors()) {
                                                builder.suggest(class_7923.field_41178.method_10221(armor).toString());
                                            }
                                            return builder.buildFuture();
                                        })
                                        .executes(context -> executeChestItemCheck(
                                                context.getSource(),
                                                DEFAULT_SEARCH_RADIUS,
                                                class_2232.method_9443(context, "itemId").toString(),
                                                false
                                        ))
                                        .then(class_2170.method_9244("radius", IntegerArgumentType.integer(1, MAX_SEARCH_RADIUS))
                                                .executes(context -> executeChestItemCheck(
                                                        context.getSource(),
                                                        IntegerArgumentType.getInteger(context, "radius"),
                                                        class_2232.method_9443(context, "itemId").toString(),
                                                        false
                                                ))
                                        )
                                )
                        )
                )
        );
    }

    /**
     * Returns -1 when there is no player, 0 after reporting bad input, and 1 once a report has
     * been sent, including "nothing found" reports. specificItemId null means "all ThematicArmor",
     * and armorOnly forces the UUID-link report even when an id is given.
     */
    private static int executeChestItemCheck(class_2168 source, int searchRadius, @Nullable String specificItemId, boolean armorOnly) throws CommandSyntaxException {
        class_3222 player = source.method_44023();

        // Positions are measured from the player, so a source without one cannot be served and
        // gets no message.
        if (player == null) {
            return -1;
        }

        // Repeats the parser bounds so that calls with a literal radius, such as
        // DEFAULT_SEARCH_RADIUS, are held to the same 1 to 1024 range.
        if (searchRadius < 1 || searchRadius > MAX_SEARCH_RADIUS) {
            source.method_9226(() -> class_2561.method_43470("Invalid search radius. Must be between 1 and " + MAX_SEARCH_RADIUS + ".")
                    .method_27692(class_124.field_1061), false);
            return 0;
        }

        class_2960 specificItemIdentifier = null;
        if (specificItemId != null) {
            try {
                // The id arrives as a string and is parsed again here; a malformed string makes
                // the constructor throw class_151, handled by the catch below.
                specificItemIdentifier = new class_2960(specificItemId);
                // A well-formed id that is absent from the item registry is reported as unknown
                // rather than producing an empty search.
                if (!class_7923.field_41178.method_10250(specificItemIdentifier)) {
                    source.method_9226(() -> class_2561.method_43470("Unknown item ID: " + specificItemId)
                            .method_27692(class_124.field_1061), false);
                    return 0;
                }
            } catch (class_151 e) {
                source.method_9226(() -> class_2561.method_43470("Invalid item ID format: " + specificItemId)
                        .method_27692(class_124.field_1061), false);
                return 0;
            }
        }

        // As registered, the no-item branches pass null with armorOnly true and take this path,
        // while the item branches pass an id with armorOnly false and take the item-count path.
        if (specificItemIdentifier == null || armorOnly) {
            // Scan, then group, then report: grouping needs the full list of containers before it
            // can tell which UUIDs repeat.
            List<ChestLocation> chestLocations = findNearbyChests(player, searchRadius, specificItemIdentifier);
            Map<UUID, List<ChestLocation>> chestGroups = groupChestsByArmorUUID(chestLocations);
            sendChestLinkReport(source, chestGroups, searchRadius, specificItemIdentifier);
        } else {
            List<ItemLocation> itemLocations = findNearbyItems(player, searchRadius, specificItemIdentifier);
            sendItemReport(source, itemLocations, searchRadius, specificItemIdentifier);
        }

        return 1;
    }

    /**
     * Visits every position from player minus radius to player plus radius on all three axes, so
     * the work grows with the cube of the radius; results keep the iteration order of
     * method_10094.
     */
    private static List<ChestLocation> findNearbyChests(class_3222 player, int searchRadius, @Nullable class_2960 specificItemId) {
        List<ChestLocation> chestLocations = new ArrayList<>();
        class_2338 playerPos = player.method_24515();

        for (class_2338 pos : class_2338.method_10094(
                playerPos.method_10263() - searchRadius, playerPos.method_10264() - searchRadius, playerPos.method_10260() - searchRadius,
                playerPos.method_10263() + searchRadius, playerPos.method_10264() + searchRadius, playerPos.method_10260() + searchRadius)) {

            // Only block entities that implement class_1263 are read; other blocks, and positions
            // with no block entity, are skipped.
            class_2586 blockEntity = player.method_37908().method_8321(pos);
            if (blockEntity instanceof class_1263 inventory) {
                List<ArmorInfo> armorInfos = findArmorInfos(inventory, specificItemId);
                // Containers with no matching armor are dropped here, so later steps never see
                // empty ChestLocation entries.
                if (!armorInfos.isEmpty()) {
                    chestLocations.add(new ChestLocation(pos, armorInfos));
                }
            }
        }

        return chestLocations;
    }

    /**
     * Reads every slot by index from 0 up to method_5439 and keeps one ArmorInfo per matching
     * stack.
     */
    private static List<ArmorInfo> findArmorInfos(class_1263 inventory, @Nullable class_2960 specificItemId) {
        List<ArmorInfo> armorInfos = new ArrayList<>();
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 itemStack = inventory.method_5438(i);
            // A stack matches when its item is a ThematicArmor and, when an id is given, its
            // registry id equals that id; the pattern variable also supplies isWip below.
            if (itemStack.method_7909() instanceof ThematicArmor armor && (specificItemId == null
                    || class_7923.field_41178.method_10221(itemStack.method_7909()).equals(specificItemId))) {
                // Read only: a stack without a tag gets none written onto it.
                class_2487 nbt = itemStack.method_7969();
                // Armor stacks without an "ArmorUUID" entry are ignored, so untagged armor never
                // shows up in the link report.
                if (nbt != null && nbt.method_25928("ArmorUUID")) {
                    UUID armorUUID = nbt.method_25926("ArmorUUID");
                    String armorName = itemStack.method_7964().getString();
                    // Each stack yields its own entry, so two stacks with the same UUID in one
                    // container give that container two entries.
                    armorInfos.add(new ArmorInfo(armorUUID, armorName, armor.isWip()));
                }
            }
        }
        return armorInfos;
    }

    /**
     * One container position together with the stacks of the requested item found in it.
     */
    private static class ItemLocation {
        final class_2338 pos;
        final List<ItemInfo> items;

        ItemLocation(class_2338 pos, List<ItemInfo> items) {
            this.pos = pos;
            this.items = items;
        }
    }

    /**
     * Display name, stack size and the stack's tag (null when it has none) for one matching stack.
     */
    private static class ItemInfo {
        final String name;
        final int count;
        @Nullable
        final class_2487 nbt;

        ItemInfo(String name, int count, @Nullable class_2487 nbt) {
            this.name = name;
            this.count = count;
            this.nbt = nbt;
        }
    }

    /**
     * Follows the same path as the four-argument overload without an item filter: no-player,
     * radius check, scan, group, report, with the same -1, 0 and 1 results.
     */
    private static int executeChestItemCheck(class_2168 source, int searchRadius) throws CommandSyntaxException {
        class_3222 player = source.method_44023();

        if (player == null) {
            return -1;
        }

        if (searchRadius < 1 || searchRadius > MAX_SEARCH_RADIUS) {
            source.method_9226(() -> class_2561.method_43470("Invalid search radius. Must be between 1 and " + MAX_SEARCH_RADIUS + ".")
                    .method_27692(class_124.field_1061), false);
            return 0;
        }

        List<ChestLocation> chestLocations = findNearbyChests(player, searchRadius);
        Map<UUID, List<ChestLocation>> chestGroups = groupChestsByArmorUUID(chestLocations);
        sendChestLinkReport(source, chestGroups, searchRadius);
        return 1;
    }

    /**
     * Same cube walk as the three-argument findNearbyChests, but delegates to the unfiltered
     * findArmorInfos.
     */
    private static List<ChestLocation> findNearbyChests(class_3222 player, int searchRadius) {
        List<ChestLocation> chestLocations = new ArrayList<>();
        class_2338 playerPos = player.method_24515();

        for (class_2338 pos : class_2338.method_10094(
                playerPos.method_10263() - searchRadius, playerPos.method_10264() - searchRadius, playerPos.method_10260() - searchRadius,
                playerPos.method_10263() + searchRadius, playerPos.method_10264() + searchRadius, playerPos.method_10260() + searchRadius)) {

            class_2586 blockEntity = player.method_37908().method_8321(pos);
            if (blockEntity instanceof class_1263 inventory) {
                List<ArmorInfo> armorInfos = findArmorInfos(inventory);
                if (!armorInfos.isEmpty()) {
                    chestLocations.add(new ChestLocation(pos, armorInfos));
                }
            }
        }

        return chestLocations;
    }

    /**
     * Same slot scan as the filtered overload, except every ThematicArmor stack with an
     * "ArmorUUID" counts, whatever its item id.
     */
    private static List<ArmorInfo> findArmorInfos(class_1263 inventory) {
        List<ArmorInfo> armorInfos = new ArrayList<>();
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 itemStack = inventory.method_5438(i);
            if (itemStack.method_7909() instanceof ThematicArmor armor) {
                class_2487 nbt = itemStack.method_7969();
                if (nbt != null && nbt.method_25928("ArmorUUID")) {
                    UUID armorUUID = nbt.method_25926("ArmorUUID");
                    String armorName = itemStack.method_7964().getString();
                    armorInfos.add(new ArmorInfo(armorUUID, armorName, armor.isWip()));
                }
            }
        }
        return armorInfos;
    }

    /**
     * Maps each UUID to the containers holding it, adding a container once per entry that carries
     * that UUID. Example: containers A and B each hold one stack with UUID u, so u maps to [A, B];
     * a single container holding two such stacks maps u to [A, A].
     */
    private static Map<UUID, List<ChestLocation>> groupChestsByArmorUUID(List<ChestLocation> chestLocations) {
        Map<UUID, List<ChestLocation>> chestGroups = new HashMap<>();
        for (ChestLocation chestLocation : chestLocations) {
            for (ArmorInfo armorInfo : chestLocation.armorInfos) {
                // computeIfAbsent creates the list on a UUID's first sighting and appends to it on
                // every later one.
                chestGroups.computeIfAbsent(armorInfo.uuid, k -> new ArrayList<>()).add(chestLocation);
            }
        }
        // Only UUIDs seen more than once are possible duplicates
        chestGroups.entrySet().removeIf(entry -> entry.getValue().size() < 2);
        // The map is a HashMap, so the order of groups in the report is not fixed.
        return chestGroups;
    }

    /**
     * Convenience overload for callers without an item filter; passes null so the report headings
     * omit the item.
     */
    private static void sendChestLinkReport(class_2168 source, Map<UUID, List<ChestLocation>> chestGroups, int searchRadius) {
        sendChestLinkReport(source, chestGroups, searchRadius, null);
    }

    /**
     * Writes either a single "none found" line or one message in which each group shows its UUID,
     * name and container positions.
     */
    private static void sendChestLinkReport(class_2168 source, Map<UUID, List<ChestLocation>> chestGroups, int searchRadius, @Nullable class_2960 specificItemId) {
        if (chestGroups.isEmpty()) {
            class_5250 message = class_2561.method_43470("No linked chests with Thematic Armor found within " + searchRadius + " blocks");
            if (specificItemId != null) {
                message.method_10852(class_2561.method_43470(" for item: " + specificItemId)
                        .method_27692(class_124.field_1075));
            }
            // The whole "none found" line, including any item suffix, is sent as one message.
            source.method_9226(() -> message.method_27692(class_124.field_1060), false);
            return;
        }

        // True when any group contains an entry that both carries the group's UUID and is marked
        // WIP; entries with other UUIDs in the same container are ignored.
        boolean hasWipArmor = chestGroups.entrySet().stream().anyMatch(groupEntry -> {
            for (ChestLocation chest : groupEntry.getValue()) {
                for (ArmorInfo info : chest.armorInfos) {
                    if (info.uuid.equals(groupEntry.getKey()) && info.wip) {
                        return true;
                    }
                }
            }
            return false;
        });

        // The heading carries the radius and, when filtered, the item id, and then closes with
        // "):".
        class_5250 reportMessage = class_2561.method_43470("Linked Chests with Thematic Armor (Search Radius: " + searchRadius + " blocks");
        if (specificItemId != null) {
            reportMessage.method_10852(class_2561.method_43470(", Item: " + specificItemId)
                    .method_27692(class_124.field_1075));
        }
        reportMessage.method_10852(class_2561.method_43470("):")).method_27692(class_124.field_1080);

        // The warning banner and the WIP section header below use the same flag, so they always
        // appear together.
        if (hasWipArmor) {
            reportMessage.method_27693("\n")
                    .method_10852(class_2561.method_43470("\u26a0\ufe0f WIP ARMORS FOUND \u26a0\ufe0f")
                            .method_27695(new class_124[]{class_124.field_1061, class_124.field_1067}));
        }

        if (hasWipArmor) {
            reportMessage.method_27693("\n")
                    .method_10852(class_2561.method_43470("=== WIP ARMORS ===")
                            .method_27695(new class_124[]{class_124.field_1061, class_124.field_1067}));

            // For each group, firstArmorInfo ends up as the first entry with that UUID found in
            // container order; the scan stops at the first WIP entry, so a WIP entry that comes
            // later can still leave a non-WIP firstArmorInfo.
            for (Map.Entry<UUID, List<ChestLocation>> entry : chestGroups.entrySet()) {
                boolean isWip = false;
                ArmorInfo firstArmorInfo = null;
                for (ChestLocation chest : entry.getValue()) {
                    for (ArmorInfo info : chest.armorInfos) {
                        if (!info.uuid.equals(entry.getKey())) {
                            continue;
                        }
                        if (firstArmorInfo == null) {
                            firstArmorInfo = info;
                        }
                        if (info.wip) {
                            isWip = true;
                            break;
                        }
                    }
                    if (isWip) {
                        break;
                    }
                }
                // Only groups holding at least one WIP entry go in this section.
                if (isWip) {
                    appendArmorDetails(reportMessage, entry, firstArmorInfo);
                }
            }

            // The "other" header is written only when a WIP section exists, so a report without
            // WIP groups has no section headers.
            reportMessage.method_27693("\n")
                    .method_10852(class_2561.method_43470("=== OTHER ARMORS ===").method_27692(class_124.field_1080));
        }

        // Same per-group scan as the WIP loop, giving each group the same isWip and firstArmorInfo
        // here as there.
        for (Map.Entry<UUID, List<ChestLocation>> entry : chestGroups.entrySet()) {
            boolean isWip = false;
            ArmorInfo firstArmorInfo = null;
            for (ChestLocation chest : entry.getValue()) {
                for (ArmorInfo info : chest.armorInfos) {
                    if (!info.uuid.equals(entry.getKey())) {
                        continue;
                    }
                    if (firstArmorInfo == null) {
                        firstArmorInfo = info;
                    }
                    if (info.wip) {
                        isWip = true;
                        break;
                    }
                }
                if (isWip) {
                    break;
                }
            }
            // WIP groups were already listed in their own section
            if (!hasWipArmor || !isWip) {
                appendArmorDetails(reportMessage, entry, firstArmorInfo);
            }
        }

        // The report is sent as one message after all groups have been appended.
        source.method_9226(() -> reportMessage, false);
    }

    /**
     * Appends the UUID line, then a name line when an entry is available, then one line per
     * container in the group's list.
     */
    private static void appendArmorDetails(class_5250 reportMessage, Map.Entry<UUID, List<ChestLocation>> entry, ArmorInfo firstArmorInfo) {
        reportMessage.method_27693("\n")
                .method_10852(class_2561.method_43470("Armor UUID: ")
                        .method_27692(class_124.field_1080)
                        .method_10852(class_2561.method_43470(entry.getKey().toString())
                                .method_27692(class_124.field_1061)));

        // The name and the [WIP] tag come only from firstArmorInfo, so they describe the first
        // matching stack and not the whole group.
        if (firstArmorInfo != null && firstArmorInfo.name != null) {
            reportMessage.method_27693("\n")
                    .method_10852(class_2561.method_43470("Armor Name: ")
                            .method_27692(class_124.field_1080)
                            .method_10852(class_2561.method_43470(firstArmorInfo.name)
                                    .method_27692(class_124.field_1075)));
            if (firstArmorInfo.wip) {
                reportMessage.method_27693(" ")
                        .method_10852(class_2561.method_43470("[WIP]")
                                .method_27695(new class_124[]{class_124.field_1061, class_124.field_1067}));
            }
        }

        // Containers are listed exactly as they appear in the group's list, so a container holding
        // the UUID twice is printed twice.
        for (ChestLocation chestLocation : entry.getValue()) {
            reportMessage.method_27693("\n")
                    .method_10852(class_2561.method_43470("  Chest at: ")
                            .method_27692(class_124.field_1080)
                            .method_10852(class_2561.method_43470("(" + chestLocation.pos.method_10263() + ", " + chestLocation.pos.method_10264() + ", " + chestLocation.pos.method_10260() + ")")
                                    .method_27692(class_124.field_1054)));
        }
    }

    /**
     * A container position paired with the tagged armor entries read from it; grouping keeps
     * references to these objects rather than copies.
     */
    private static class ChestLocation {
        final class_2338 pos;
        final List<ArmorInfo> armorInfos;

        ChestLocation(class_2338 pos, List<ArmorInfo> armorInfos) {
            this.pos = pos;
            this.armorInfos = armorInfos;
        }
    }

    /**
     * The identity, display name and WIP flag of one armor stack; the uuid is the key used for
     * grouping.
     */
    private static class ArmorInfo {
        final UUID uuid;
        final String name;
        private final boolean wip;

        ArmorInfo(UUID uuid, String name, boolean wip) {
            this.uuid = uuid;
            this.name = name;
            this.wip = wip;
        }
    }

    /**
     * Walks the same cube as findNearbyChests but collects stacks of one exact item id, whether or
     * not they are armor.
     */
    private static List<ItemLocation> findNearbyItems(class_3222 player, int searchRadius, class_2960 itemId) {
        List<ItemLocation> itemLocations = new ArrayList<>();
        class_2338 playerPos = player.method_24515();

        for (class_2338 pos : class_2338.method_10094(
                playerPos.method_10263() - searchRadius,
                playerPos.method_10264() - searchRadius,
                playerPos.method_10260() - searchRadius,
                playerPos.method_10263() + searchRadius,
                playerPos.method_10264() + searchRadius,
                playerPos.method_10260() + searchRadius)) {

            class_2586 blockEntity = player.method_37908().method_8321(pos);
            if (blockEntity instanceof class_1263 inventory) {
                List<ItemInfo> items = findItemsById(inventory, itemId);
                if (!items.isEmpty()) {
                    itemLocations.add(new ItemLocation(pos, items));
                }
            }
        }

        return itemLocations;
    }

    /**
     * Empty stacks are skipped before the id check; each matching stack yields one ItemInfo with
     * its own count.
     */
    private static List<ItemInfo> findItemsById(class_1263 inventory, class_2960 itemId) {
        List<ItemInfo> items = new ArrayList<>();
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 itemStack = inventory.method_5438(i);
            if (!itemStack.method_7960() && class_7923.field_41178.method_10221(itemStack.method_7909()).equals(itemId)) {
                String itemName = itemStack.method_7964().getString();
                int count = itemStack.method_7947();
                // The tag is stored only when method_7985 reports that the stack has one;
                // otherwise null is stored.
                items.add(new ItemInfo(
                        itemName,
                        count,
                        itemStack.method_7985() ? itemStack.method_7969() : null
                ));
            }
        }
        return items;
    }

    /**
     * With no containers it sends a single "No ... found" line; otherwise it sends a total count
     * followed by one line per container.
     */
    private static void sendItemReport(class_2168 source, List<ItemLocation> itemLocations, int searchRadius, class_2960 itemId) {
        if (itemLocations.isEmpty()) {
            source.method_9226(() -> class_2561.method_43470("No " + itemId + " found within " + searchRadius + " blocks.")
                    .method_27692(class_124.field_1054), false);
            return;
        }

        // Adds up stack counts over every container. Example: two containers, each with stacks of
        // 64 and 10, give 148.
        int totalCount = itemLocations.stream()
                .flatMap(loc -> loc.items.stream())
                .mapToInt(item -> item.count)
                .sum();

        // itemLocations.size() counts containers, not stacks, so the example above reads "Found
        // 148 ... in 2 containers".
        class_5250 reportMessage = class_2561.method_43470("Found " + totalCount + " " + itemId + " in " + itemLocations.size() + " containers (Search Radius: " + searchRadius + " blocks):")
                .method_27692(class_124.field_1060);

        for (ItemLocation location : itemLocations) {
            // The per-container figure is the sum of that container's stack counts, 74 for each
            // container in the example above.
            int containerTotal = location.items.stream().mapToInt(item -> item.count).sum();
            reportMessage.method_27693("\n")
                    .method_10852(class_2561.method_43470("  Container at: ")
                            .method_27692(class_124.field_1080)
                            .method_10852(class_2561.method_43470("(" + location.pos.method_10263() + ", " + location.pos.method_10264() + ", " + location.pos.method_10260() + ")")
                                    .method_27692(class_124.field_1054))
                            .method_10852(class_2561.method_43470(" - " + containerTotal + " items")
                                    .method_27692(class_124.field_1065)));
        }

        // Like the chest report, everything goes out as one message.
        source.method_9226(() -> reportMessage, false);
    }
}
