// Stand-in for the game and Fabric's launcher (the start), not their code: runs the mod's entry points, one integrated server with one world and one player, and takes that player's actions from standard input.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import dev.onyxstudios.cca.api.v3.component.ComponentRegistry;
import io.wispforest.owo.ui.component.LabelComponent;
import io.wispforest.owo.ui.core.OwoUIAdapter;
import io.wispforest.owo.ui.core.ParentComponent;
import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1713;
import net.minecraft.class_1321;
import net.minecraft.class_1799;
import net.minecraft.class_1860;
import net.minecraft.class_1863;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4069;
import net.minecraft.class_465;
import net.minecraft.class_2170;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3264;
import net.minecraft.class_3298;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_364;
import net.minecraft.class_5134;
import net.minecraft.class_7157;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_6860;
import net.minecraft.class_6862;
import net.minecraft.class_746;
import net.minecraft.class_7529;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public final class Main {
    /** The libraries that stand in stubs/ and count as loaded; Point Blank, Flan, Leukocyte and Palladium do not. */
    private static final List<String> LOADED = List.of("minecraft", "fabricloader", "fabric-api", "thematic", "geckolib",
            "owo", "cardinal-components", "smartbrainlib", "themanim", "roughlyenoughitems", "patchouli", "pehkui");

    public final MinecraftServer server;
    public final class_3218 world;
    /** The server's player; a new one after each respawn. */
    public class_3222 player;
    public final class_310 client;
    private final PrintStream out;
    private final class_6860 data = resources(class_3264.field_14190);
    private final List<REIClientPlugin> reiPlugins = new ArrayList<>();
    /** What REI shows: made anew from the recipes each time the client gets them. */
    public DisplayRegistry displays = new DisplayRegistry();

    public static void main(String[] args) throws IOException {
        Main game = new Main(System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!game.act(line.trim())) break;
        }
        // The mod's ability scheduler keeps threads alive, so the game ends the process as it closes.
        System.exit(0);
    }

    /** Starts the game as Fabric does: entry points, data packs, the server, the player's join. */
    public Main(PrintStream out) {
        this.out = out;
        FabricLoader loader = FabricLoader.getInstance();
        loader.gameDir = Path.of("run").toAbsolutePath();
        // The loaded-mod list is this fixed set, where the real loader builds it from the mods it
        // finds.
        loader.loadedMods.addAll(LOADED);
        client = new class_310();
        // Entry points come only from the first fabric.mod.json the class loader finds; Fabric
        // gathers them from every loaded mod.
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(
                Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("entrypoints");
        // Kinds run in this fixed order, entries in file order, and any kind not listed is
        // ignored.
        for (String kind : List.of("main", "cardinal-components-entity", "cardinal-components-scoreboard", "client", "rei_client")) {
            if (!entrypoints.has(kind)) continue;
            for (JsonElement entry : entrypoints.getAsJsonArray(kind)) {
                runEntrypoint(kind, entry.getAsString());
                out.println("entry point " + kind + ": " + entry.getAsString());
            }
        }
        // Client listeners run once, on classpath assets only: no resource packs are read.
        for (IdentifiableResourceReloadListener listener : ResourceManagerHelper.get(class_3264.field_14188).listeners) reload(listener, resources(class_3264.field_14188));

        server = new MinecraftServer(data);
        world = server.method_30002();
        CommandRegistrationCallback.EVENT.invoker().register(server.method_3734().method_9235(), new class_7157() { }, class_2170.class_5364.field_25421);
        // This /reload rereads the data at once on the calling thread, where the game's reload
        // finishes asynchronously.
        server.method_3734().method_9235().register(class_2170.method_9247("reload").executes(c -> {
            reloadData();
            c.getSource().method_9213(class_2561.method_43470("Reloaded data packs"));
            return 1;
        }));
        // The player is still null here, so this first load sends no sync; the join below sends
        // one with joined true.
        reloadData();

        // A name-based UUID of the bare name, unlike the game's offline UUID, which hashes the
        // name with an OfflinePlayer: prefix.
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("Player".getBytes(StandardCharsets.UTF_8)), "Player");
        player = new class_3222(server, world, profile);
        player.field_13987 = new class_3244(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        class_634 connection = new class_634(profile);
        // The client's world reaches the integrated server of this process, as packets would.
        class_638 clientWorld = new class_638(connection, class_1937.field_25179) {
            @Override
            public MinecraftServer method_8503() {
                return Main.this.server;
            }
        };
        client.field_1687 = clientWorld;
        client.field_1724 = new class_746(client, clientWorld, connection);
        clientWorld.method_8649(client.field_1724);
        client.method_1507(null);
        server.method_3760().method_14571().add(player);
        world.method_8649(player);
        ServerLifecycleEvents.SYNC_DATA_PACK_CONTENTS.invoker().onSyncDataPackContents(player, true);
        // Raw packets back to the server are not used by the mod; its records go through owo's channel.
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(connection, (channel, buf) -> { }, client);
        tick(1);
        out.println("Player joined the world");
    }

    private void runEntrypoint(String kind, String className) {
        try {
            Object instance = Class.forName(className).getDeclaredConstructor().newInstance();
            switch (kind) {
                case "main" -> ((ModInitializer) instance).onInitialize();
                case "client" -> ((ClientModInitializer) instance).onInitializeClient();
                case "rei_client" -> {
                    ((REIClientPlugin) instance).registerCategories(new CategoryRegistry());
                    reiPlugins.add((REIClientPlugin) instance);
                }
                default -> {
                    // A Cardinal Components initializer: its one register method gets a new registry of the type it takes.
                    for (Method m : instance.getClass().getMethods()) {
                        // Any public method, inherited ones too, named register… with one
                        // parameter is called, each with a new instance of its parameter type
                        // built by a no-argument constructor; a type without one fails the entry
                        // point.
                        if (m.getDeclaringClass() != Object.class && m.getParameterCount() == 1 && m.getName().startsWith("register")) {
                            m.invoke(instance, m.getParameterTypes()[0].getDeclaredConstructor().newInstance());
                        }
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Entry point " + className + " failed", e);
        }
    }

    /** Runs every server data listener on the data packs, then tells the players, as /reload does. */
    public void reloadData() {
        // Block tags first, as the game loads them: data/<ns>/tags/blocks/<name>.json lists block ids in "values".
        data.method_14488("tags/blocks", id -> id.method_12832().endsWith(".json")).forEach((id, file) -> {
            String path = id.method_12832();
            // Cutting tags/blocks/ (12 chars) and .json (5) turns tags/blocks/foo/bar.json into
            // the tag foo/bar.
            class_6862<class_2248> tag = class_6862.method_40092(class_7924.field_41254, new class_2960(id.method_12836(), path.substring(12, path.length() - 5)));
            try (InputStreamReader reader = new InputStreamReader(file.method_14482(), StandardCharsets.UTF_8)) {
                // Each value is read as a plain block id; unlike the game, #tag references and
                // object entries with a required flag are not handled.
                for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                    tag.add(class_7923.field_41175.method_10223(new class_2960(value.getAsString())));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        // Recipes, as the game's recipe manager loads them: data/<ns>/recipes/<name>.json read by the serializer its "type" names.
        List<class_1860<?>> recipes = new ArrayList<>();
        data.method_14488("recipes", id -> id.method_12832().endsWith(".json")).forEach((id, file) -> {
            String path = id.method_12832();
            try (InputStreamReader reader = new InputStreamReader(file.method_14482(), StandardCharsets.UTF_8)) {
                recipes.add(class_1863.method_17720(new class_2960(id.method_12836(), path.substring(8, path.length() - 5)), JsonParser.parseReader(reader).getAsJsonObject()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (RuntimeException e) {
                out.println("Parsing error loading recipe " + id + ": " + e);
            }
        });
        server.method_3772().method_20702(recipes);
        // The client gets the recipes, and REI reloads: each plugin registers its displays again and they are filled from the recipes.
        displays = new DisplayRegistry();
        for (REIClientPlugin plugin : reiPlugins) plugin.registerDisplays(displays);
        for (class_1860<?> recipe : recipes) displays.tryFillDisplay(recipe).forEach(displays::add);
        // Only simple synchronous listeners do anything (see reload); the game runs every
        // registered listener, ordered by their dependencies.
        for (IdentifiableResourceReloadListener listener : ResourceManagerHelper.get(class_3264.field_14190).listeners) reload(listener, data);
        if (player != null) ServerLifecycleEvents.SYNC_DATA_PACK_CONTENTS.invoker().onSyncDataPackContents(player, false);
    }

    private static void reload(IdentifiableResourceReloadListener listener, class_6860 manager) {
        if (listener instanceof SimpleSynchronousResourceReloadListener simple) simple.method_14491(manager);
    }

    /** The mod's own files on the classpath first, then each pack of run/datapacks, which win on the same id. */
    private static class_6860 resources(class_3264 type) {
        return new class_6860() {
            @Override
            public Map<class_2960, class_3298> method_14488(String startingPath, Predicate<class_2960> allowedPathPredicate) {
                Map<class_2960, class_3298> found = new TreeMap<>(Comparator.comparing(class_2960::toString));
                List<Path> roots = new ArrayList<>();
                try {
                    // Only file: roots are read, so resources inside jars are skipped, where the
                    // game reads every mod's files.
                    for (URL url : Collections.list(Main.class.getClassLoader().getResources(type.method_14413()))) {
                        if ("file".equals(url.getProtocol())) roots.add(Path.of(url.toURI()));
                    }
                    Path packs = FabricLoader.getInstance().getGameDir().resolve("datapacks");
                    // Data packs here are only folders holding a data folder, taken in name order;
                    // the game also reads zip packs and orders them by the world's enabled list.
                    if (type == class_3264.field_14190 && Files.isDirectory(packs)) {
                        try (Stream<Path> each = Files.list(packs).sorted()) {
                            each.map(pack -> pack.resolve("data")).filter(Files::isDirectory).forEach(roots::add);
                        }
                    }
                    for (Path root : roots) {
                        try (Stream<Path> namespaces = Files.list(root)) {
                            for (Path namespace : namespaces.toList()) {
                                Path start = namespace.resolve(startingPath);
                                if (!Files.isDirectory(start)) continue;
                                try (Stream<Path> files = Files.walk(start)) {
                                    for (Path file : files.filter(Files::isRegularFile).toList()) {
                                        String path = namespace.relativize(file).toString().replace('\\', '/');
                                        class_2960 id = new class_2960(namespace.getFileName().toString(), path);
                                        // A later root puts over an earlier one with the same id,
                                        // so the pack last by name wins.
                                        if (allowedPathPredicate.test(id)) found.put(id, new class_3298(() -> Files.newInputStream(file)));
                                    }
                                }
                            }
                        }
                    }
                } catch (IOException | URISyntaxException e) {
                    throw new IllegalStateException("Cannot read " + type.method_14413(), e);
                }
                return found;
            }

            @Override
            public void close() {
            }
        };
    }

    /** One game tick: the client's tick (keys are read there), then the server's, then what the server sends the client. */
    public void tick(int count) {
        // Client and server tick in lockstep on this thread with no 20-per-second pacing; the game
        // runs its integrated server on a thread of its own.
        for (int i = 0; i < count; i++) {
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
            server.method_3748(() -> true);
            ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
            class_746 mirror = client.field_1724;
            // Only position, look, on-ground, changed equipment and effects reach the client's
            // player; the game's packets also carry things such as health.
            mirror.method_5808(player.method_23317(), player.method_23318(), player.method_23321(), player.method_36454(), player.method_36455());
            mirror.method_24830(player.method_24828());
            for (class_1304 slot : class_1304.values()) {
                if (!class_1799.method_7973(mirror.method_6118(slot), player.method_6118(slot))) mirror.method_5673(slot, player.method_6118(slot).method_7972());
            }
            // The client's copy of each effect, as the effect packets give it (the client applies no attribute modifiers).
            mirror.method_6088().clear();
            for (class_1293 effect : player.method_6026()) mirror.method_6088().put(effect.method_5579(), new class_1293(effect));
        }
    }

    /** Takes one action line; false when the game should end. */
    public boolean act(String line) {
        String[] w = line.split("\\s+");
        switch (w[0]) {
            case "" -> { }
            case "quit" -> { return false; }
            case "tick" -> {
                int n = w.length > 1 ? Integer.parseInt(w[1]) : 1;
                tick(n);
                out.println("ticked " + n);
            }
            case "give" -> {
                if (!item(w[1])) return true;
                class_1799 stack = stack(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 1);
                player.method_7270(stack);
                out.println("gave " + w[1]);
            }
            case "wear", "hold" -> {
                if (!item(w[1])) return true;
                class_1304 slot = w[0].equals("hold") ? class_1304.field_6173 : class_1304.field_6174;
                for (class_1304 armor : class_1304.values()) {
                    // wear takes the armor slot whose name is the third word, such as feet; with
                    // none or no match the item stays on the chest slot.
                    if (w.length > 2 && w[0].equals("wear") && armor.method_5925() == class_1304.class_1305.field_6178 && armor.method_5923().equals(w[2])) slot = armor;
                }
                player.method_5673(slot, stack(w[1], 1));
                tick(1);
                out.println((w[0].equals("wear") ? "wearing " : "holding ") + w[1] + (w[0].equals("wear") ? " on " + slot.method_5923() : ""));
            }
            case "sneak" -> {
                // The client's sneak key, and the server's player as the client's command packet tells it.
                boolean on = w.length > 1 && w[1].equals("on");
                client.field_1724.method_5660(on);
                player.method_5660(on);
                out.println("sneaking " + (on ? "on" : "off"));
            }
            case "look" -> {
                player.method_36456(Float.parseFloat(w[1]));
                player.method_36457(Float.parseFloat(w[2]));
                client.field_1724.method_36456(player.method_36454());
                client.field_1724.method_36457(player.method_36455());
                out.println("looking " + player.method_36454() + " " + player.method_36455());
            }
            case "useon" -> {
                // The target is the nearest living entity, not the one under the crosshair as in
                // the game.
                class_1309 target = nearest();
                if (target == null) {
                    out.println("nothing to use on");
                    return true;
                }
                class_1269 result = UseEntityCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, target, null);
                if (result == class_1269.field_5811) result = player.method_7287(target, class_1268.field_5808);
                out.println("useon " + describe(target) + ": " + result);
            }
            case "useblock" -> {
                class_2338 pos = new class_2338(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
                class_2680 state = world.method_8320(pos);
                class_3965 hit = new class_3965(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5), class_2350.field_11036, pos, false);
                // The hit is always at the block's center with one fixed face, whatever the player
                // looks at.
                class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, hit);
                // A sneaking player with something in hand does not use the block, as in the game.
                boolean handsFull = !player.method_6047().method_7960() || !player.method_6079().method_7960();
                // When the block passes, the held item's use on a block is not tried, which the
                // game would do next.
                if (result == class_1269.field_5811 && !(player.method_5715() && handsFull)) result = state.method_26204().method_9534(state, world, pos, player, class_1268.field_5808, hit);
                out.println("useblock " + class_7923.field_41175.method_10221(state.method_26204()) + ": " + result);
            }
            case "use" -> {
                class_1271<class_1799> result = UseItemCallback.EVENT.invoker().interact(player, world, class_1268.field_5808);
                // The returned stack is not put back in the hand and cooldowns are not checked,
                // both of which the game's item use does.
                if (result.method_5467() == class_1269.field_5811) result = player.method_6047().method_7909().method_7836(world, player, class_1268.field_5808);
                out.println("use: " + result.method_5467());
            }
            case "attack" -> {
                class_1309 target = nearest();
                if (target == null) {
                    out.println("nothing to attack");
                } else {
                    // Damage is the attack-damage attribute alone, with no attack cooldown,
                    // critical hit, enchantment bonus or knockback as in the game's attack.
                    boolean hit = target.method_5643(player.method_48923().method_48802(player), (float) player.method_26825(class_5134.field_23721));
                    // The held item's after-hit, as the game's attack runs it (a tool or weapon wears there).
                    class_1799 held = player.method_6047();
                    if (hit && !held.method_7960()) held.method_7909().method_7873(held, target, player);
                    out.println("attacked " + describe(target));
                }
            }
            case "key", "keydown", "keyup" -> {
                class_304 binding = binding(w.length > 1 ? w[1] : "");
                if (binding == null) {
                    out.println("no key binding " + (w.length > 1 ? w[1] : ""));
                    return true;
                }
                // Every action but keyup counts a press on the bound key; key releases after one
                // tick, and keydown holds until keyup.
                if (!w[0].equals("keyup")) class_304.method_1420(binding.method_1429());
                binding.method_23481(!w[0].equals("keyup"));
                if (w[0].equals("key")) {
                    tick(1);
                    binding.method_23481(false);
                }
                out.println(w[0] + " " + binding.method_1431());
            }
            case "summon" -> {
                class_1299<?> type = class_7923.field_41177.method_10223(new class_2960(w[1]));
                class_1297 entity = type == null ? null : type.method_5883(world);
                if (entity == null) {
                    out.println("cannot summon " + w[1]);
                    return true;
                }
                if (w.length > 4) entity.method_5814(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
                else entity.method_33574(player.method_19538().method_1031(2, 0, 0));
                world.method_8649(entity);
                out.println("summoned " + describe(entity));
            }
            case "screen" -> {
                if (client.field_1755 == null) {
                    out.println("no screen");
                } else {
                    out.println("screen " + client.field_1755.getClass().getSimpleName() + ": " + client.field_1755.method_25440().getString());
                    client.field_1755.method_25396().forEach(this::show);
                }
            }
            case "type" -> {
                List<class_7529> fields = client.field_1755 == null ? List.of() : widgets(client.field_1755.method_25396()).stream()
                        .filter(x -> x instanceof class_7529).map(x -> (class_7529) x).toList();
                int n = Integer.parseInt(w[1]);
                if (n >= fields.size()) {
                    out.println("no text field " + n);
                    return true;
                }
                // As a user empties the field and types: its change listeners hear each keystroke.
                String text = w.length > 2 ? line.split("\\s+", 3)[2] : "";
                for (int i = 0; i <= text.length(); i++) fields.get(n).method_44400(text.substring(0, i));
                out.println("typed " + text);
            }
            case "click" -> {
                String text = line.substring(line.indexOf(' ') + 1);
                class_339 widget = client.field_1755 == null ? null : widgets(client.field_1755.method_25396()).stream()
                        .filter(x -> x.method_25369().getString().equals(text)).findFirst().orElse(null);
                if (widget == null) {
                    out.println("no widget " + text);
                } else {
                    widget.method_25402(widget.method_46426() + widget.method_25368() / 2.0, widget.method_46427() + widget.method_25364() / 2.0, 0);
                    out.println("clicked " + text);
                }
            }
            case "shift" -> {
                // The click packet has the server's handler of the open screen do the shift-click.
                int n = Integer.parseInt(w[1]);
                if (!(client.field_1755 instanceof class_465<?>) || n >= player.field_7512.field_7761.size()) {
                    out.println("no slot " + n);
                    return true;
                }
                player.field_7512.method_7593(n, 0, class_1713.field_7794, player);
                out.println("shifted slot " + n);
            }
            case "hud" -> {
                class_332 context = new class_332(client, client.method_22940().method_23000());
                client.field_1705.method_1753(context, 0);
                out.println("hud: " + String.join(" | ", context.texts));
            }
            case "status" -> {
                out.printf("health %.1f/%.1f at %.1f %.1f %.1f%n", player.method_6032(), player.method_6063(), player.method_23317(), player.method_23318(), player.method_23321());
                out.println("suit: " + id(player.method_6118(class_1304.field_6174)) + ", holding: " + id(player.method_6047()));
                for (class_1293 effect : player.method_6026()) out.println("effect " + effect.method_5579().method_5567() + " " + effect.method_5578() + " " + effect.method_5584() + "t");
                for (int i = 0; i < player.method_31548().method_5439(); i++) {
                    if (!player.method_31548().method_5438(i).method_7960()) out.println("slot " + i + ": " + player.method_31548().method_5438(i));
                }
                for (class_1297 e : world.method_8333(player, player.method_5829().method_1014(16), x -> true)) {
                    out.println("near " + describe(e) + (e.method_5809() ? ", burning" : ""));
                    if (e instanceof class_1309 living) for (class_1293 effect : living.method_6026()) out.println("  effect " + effect.method_5579().method_5567() + " " + effect.method_5578() + " " + effect.method_5584() + "t");
                }
            }
            case "rei" -> displays.getAll().forEach((category, list) -> list.forEach(display ->
                    out.println("rei " + category.getIdentifier() + ": " + entries(display.getInputEntries()) + " -> " + entries(display.getOutputEntries()))));
            case "nbt" -> {
                class_2487 nbt = player.method_5647(new class_2487()), components = new class_2487();
                ComponentRegistry.stream().forEach(key -> {
                    try {
                        class_2487 tag = new class_2487();
                        key.get(player).writeToNbt(tag);
                        components.method_10566(key.getId().toString(), tag);
                    } catch (NoSuchElementException e) {
                        // not a player component
                    }
                });
                nbt.method_10566("cardinal_components", components);
                out.println(nbt);
            }
            default -> {
                if (line.startsWith("/")) {
                    // Commands run as the player at permission level 4, whatever operator status
                    // the game would give.
                    class_2168 source = new class_2168(player, 4, server, player);
                    out.println("command " + line + ": " + server.method_3734().method_44252(source, line));
                } else {
                    out.println("unknown action " + w[0]);
                }
            }
        }
        // A dead player presses Respawn on the death screen.
        if (player.method_29504()) {
            player = server.method_3760().method_14556(player, false);
            out.println("respawned");
        }
        return true;
    }

    /** Whether the item registry has the id; says so when not. */
    private boolean item(String id) {
        if (class_7923.field_41178.method_10250(new class_2960(id))) return true;
        out.println("no item " + id);
        return false;
    }

    private static class_1799 stack(String id, int count) {
        return new class_1799(class_7923.field_41178.method_10223(new class_2960(id)), count);
    }

    private static String id(class_1799 stack) {
        return stack.method_7960() ? "none" : class_7923.field_41178.method_10221(stack.method_7909()).toString();
    }

    /** Each slot's stacks as count and item id. */
    private static String entries(List<EntryIngredient> slots) {
        return slots.stream().map(slot -> slot.stream().map(entry -> ((class_1799) entry.getValue()).method_7947() + " " + id((class_1799) entry.getValue()))
                .collect(Collectors.joining(" or "))).collect(Collectors.joining(", "));
    }

    private String describe(class_1297 e) {
        String text = class_7923.field_41177.method_10221(e.method_5864()) + " at " + Math.round(e.method_5739(player)) + " blocks";
        if (e instanceof class_1321 tameable && tameable.method_6181()) text += ", tamed";
        return e instanceof class_1309 living ? text + String.format(", health %.1f", living.method_6032()) : text;
    }

    private class_1309 nearest() {
        return world.method_8333(player, player.method_5829().method_1014(6), e -> e instanceof class_1309 l && l.method_5805()).stream()
                .map(e -> (class_1309) e).min(Comparator.comparingDouble(e -> e.method_5858(player))).orElse(null);
    }

    /** Prints what the screen shows, in order: each widget as [its message] (a text field with its text), each owo label's text. */
    private void show(Object element) {
        if (element instanceof class_339 widget) out.println("  [" + widget.method_25369().getString() + "]" + (widget instanceof class_7529 field ? " " + field.method_44405() : ""));
        if (element instanceof LabelComponent label) out.println("  " + label.text().getString());
        if (element instanceof OwoUIAdapter<?> adapter) show(adapter.rootComponent);
        else if (element instanceof ParentComponent parent) parent.children().forEach(this::show);
        else if (element instanceof class_4069 parent) parent.method_25396().forEach(this::show);
    }

    /** The widgets among the elements and inside those that hold others, in order. */
    private static List<class_339> widgets(List<? extends class_364> elements) {
        List<class_339> widgets = new ArrayList<>();
        for (class_364 element : elements) {
            if (element instanceof class_339 widget) widgets.add(widget);
            if (element instanceof class_4069 parent) widgets.addAll(widgets(parent.method_25396()));
        }
        return widgets;
    }

    /** By translation key, or by its key's one-letter name ("r"). */
    private static class_304 binding(String name) {
        for (class_304 binding : KeyBindingHelper.KEY_BINDINGS) {
            int code = binding.method_1429().method_1444();
            // A one-letter name works because a letter's upper-case char equals its GLFW key code:
            // r gives 'R', 82, the R key.
            if (binding.method_1431().equals(name) || name.length() == 1 && Character.toUpperCase(name.charAt(0)) == code) return binding;
        }
        return null;
    }
}
