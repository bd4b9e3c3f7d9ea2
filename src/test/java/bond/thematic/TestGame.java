package bond.thematic;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ArmorCodec;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.extension.AfterEachCallback;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;
import org.junit.jupiter.api.extension.BeforeEachCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

/**
 * The stand-in game, started once per test run as the launcher starts it: the entry points and the registries
 * they fill can run only once in a process, so every test shares this game and its one player.
 * A test class with {@code @ExtendWith(TestGame.class)} gets a reset() before and after each test.
 */
public final class TestGame implements BeforeEachCallback, AfterEachCallback {
    private static final ByteArrayOutputStream OUTPUT = new ByteArrayOutputStream();
    private static Main game;
    /** The suits wearSuit(...) gave abilities to: reset() loads them empty again. */
    private static final Set<ThematicArmor> LOADED = new HashSet<>();
    /** How many abilities spoiler has of its own: tests add theirs after them (addAbility) and reset() takes those off. */
    private static int spoilerAbilities;

    private TestGame() {
    }

    /** Before the class's own @BeforeEach methods. */
    @Override
    public void beforeEach(ExtensionContext context) {
        reset();
    }

    /** After the class's own @AfterEach methods. */
    @Override
    public void afterEach(ExtensionContext context) {
        reset();
    }

    public static synchronized Main game() {
        if (game == null) {
            // Autoflush, so act() finds every printed line in OUTPUT as soon as the game returns.
            game = new Main(new PrintStream(OUTPUT, true, StandardCharsets.UTF_8));
            // Counted once, right after start and before any test adds to spoiler. reset() trims
            // back to this count.
            spoilerAbilities = spoiler().getAbilities().size();
        }
        return game;
    }

    /**
     * Puts the world back to a player alone at the spawn and at rest, unhurt, with no effects, items, ability state, keys
     * held, sneaking or screen, and the suits the tests configured back as they were, so that a test does not see what an earlier one left.
     */
    public static synchronized void reset() {
        Main g = game();
        KeyBindingHelper.KEY_BINDINGS.forEach(k -> k.method_23481(false));
        g.player.method_5660(false);
        g.client.field_1724.method_5660(false);
        g.client.method_1507(null);
        // A suit taken off gives back its stats and ability state on the next tick, while it still has them.
        if (!g.player.method_6118(class_1304.field_6174).method_7960()) {
            g.player.method_5673(class_1304.field_6174, class_1799.field_8037);
            // One tick lets the game see the suit gone, and settle() lets the key release finish
            // before the state below is wiped.
            g.tick(1);
            settle();
        }
        // Tasks an ability scheduled for later (ground_pound's descent) would land in the next test.
        try {
            // The field is private; a renamed field surfaces as an IllegalStateException on every
            // reset.
            Field scheduler = ThematicAbility.class.getDeclaredField("scheduler");
            scheduler.setAccessible(true);
            ((ScheduledThreadPoolExecutor) scheduler.get(null)).getQueue().clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Each suit wearSuit configured gets an empty codec: no abilities or stats.
        for (ThematicArmor suit : LOADED) ArmorRegistry.loadArmorCodec(new ArmorCodec(List.of(), List.of(), List.of(), List.of(), 1, null, List.of(), true, null), suit, false);
        LOADED.clear();
        // A subList view, so clearing it removes only the abilities tests appended after spoiler's
        // own.
        spoiler().getAbilities().subList(spoilerAbilities, spoiler().getAbilities().size()).clear();
        // Removes every other entity in a box grown 1000 blocks around the player, so earlier
        // summons never show up in near() or summon().
        for (class_1297 e : g.world.method_8333(g.player, g.player.method_5829().method_1014(1000), e -> true)) e.method_31472();
        g.player.method_6012();
        g.player.method_6033(g.player.method_6063());
        g.player.method_18800(0, 0, 0);
        // Back to 0.5, 0, 0.5, which summon(id, x, z) treats as the player's feet level.
        g.player.method_5808(0.5, 0, 0.5, 0, 0);
        for (int i = 0; i < g.player.method_31548().method_5439(); i++) g.player.method_31548().method_5447(i, class_1799.field_8037);
        EntityComponents.ABILITY_DATA.get(g.player).readFromNbt(new class_2487());
        // No ability inventories (belt, quiver) either: their contents and selection would carry over.
        class_2487 noInventories = new class_2487();
        // The key is present but holds no entries, so the component reads an empty set of
        // inventories.
        noInventories.method_10566("inventories", new class_2487());
        EntityComponents.INVENTORIES.get(g.player).readFromNbt(noInventories);
        EntityComponents.INVENTORIES.get(g.client.field_1724).readFromNbt(noInventories);
        // A tick lets the server side of the reset go through before the client's copy is cleared
        // below.
        g.tick(1);
        // The client keeps its own copy, where a press leaves a cooldown of 1 that only a server sync clears.
        EntityComponents.ABILITY_DATA.get(g.client.field_1724).readFromNbt(new class_2487());
    }

    /** Gives mera, a suit no data pack configures, the i-th ability key ability_i as wearSuit does, and wears it. */
    public static ThematicArmor suit(String... ids) {
        return wearSuit("mera", "", ids);
    }

    /** Loads a suit JSON with these stats giving the i-th ability ("id" or "id level") key ability_i, as a reload does, and wears it. */
    public static ThematicArmor wearSuit(String name, String stats, String... ids) {
        // E.g. ids "flight" and "dash 2" give flight on ability_0 and dash on ability_1 with
        // options.fields.level "2".
        StringBuilder json = new StringBuilder("{\"stats\":[" + stats + "],\"fighting_type\":[],\"abilities\":[");
        for (int i = 0; i < ids.length; i++) {
            // Only the first two words are used; anything after the level is ignored.
            String[] idLevel = ids[i].split(" ");
            json.append(i > 0 ? "," : "").append("{\"identifier\":\"").append(idLevel[0]).append("\",\"keybind\":\"key.thematic.ability_").append(i)
                    .append(idLevel.length > 1 ? "\",\"options\":{\"fields\":{\"level\":\"" + idLevel[1] + "\"}}}" : "\"}");
        }
        ThematicArmor suit = ArmorRegistry.getArmor(name);
        // orElseThrow fails the calling test at once if the built JSON does not decode.
        ArmorRegistry.loadArmorCodec(ArmorCodec.CODEC.decode(JsonOps.INSTANCE, JsonParser.parseString(json + "]}")).result().orElseThrow().getFirst(), suit, false);
        // Recorded so reset() loads the suit empty again.
        LOADED.add(suit);
        act("wear thematic:" + name);
        return suit;
    }

    /** The suit (no data pack configures it) tests give abilities with addAbility, as an add-on does. */
    private static ThematicArmor spoiler() {
        return ArmorRegistry.getArmor("spoiler");
    }

    /** Summons as the player does ("id" two blocks beside them, or "id x y z") and returns the new entity. */
    @SuppressWarnings("unchecked")
    public static <T extends class_1297> T summon(String what) {
        act("summon " + what);
        // The last of the entities near the player is taken as the one just summoned.
        return (T) near(class_1297.class).stream().reduce((a, b) -> b).orElseThrow();
    }

    /** Summons as the player does at x 0 z (the player's feet level) and returns the new entity. */
    public static <T extends class_1297> T summon(String id, double x, double z) {
        return summon(id + " " + x + " 0 " + z);
    }

    /** The entities of that type within 100 blocks of the player, the player left out. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> near(Class<T> type) {
        Main g = game();
        return (List<T>) g.world.method_8333(g.player, g.player.method_5829().method_1014(100), type::isInstance);
    }

    /**
     * The server lets go of a held key on a thread of its own (CompletableFuture.runAsync) that hands the release to
     * the server's next tick (MinecraftServer.method_40000); a person's next action comes well after that hand-over,
     * so the test waits for it too.
     */
    private static void settle() {
        // Up to 1000 spins for the common pool's queue to drain. Then each other thread still
        // inside an async task that has not reached the hand-over gets about 1000 one-millisecond
        // sleeps before the wait gives up.
        for (int i = 0; i < 1000 && ForkJoinPool.commonPool().hasQueuedSubmissions(); i++) Thread.onSpinWait();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            for (int i = 0; i < 1000 && thread != Thread.currentThread() && busy(thread.getStackTrace()); i++) {
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    // Keeps the interrupt flag. Later sleeps then throw at once, so the remaining
                    // waits end quickly.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /** Calls a mixin's (often private) method on the object it is woven into, as the game's injected call does. */
    public static Object invoke(Object self, String method, Object... args) {
        // Walks up through the superclasses. The first method with the right name and argument
        // count wins, whatever its parameter types.
        for (Class<?> type = self.getClass(); type != null; type = type.getSuperclass()) {
            for (java.lang.reflect.Method m : type.getDeclaredMethods()) {
                if (!m.getName().equals(method) || m.getParameterCount() != args.length) continue;
                try {
                    m.setAccessible(true);
                    return m.invoke(self, args);
                } catch (ReflectiveOperationException e) {
                    // Unwraps the invoked method's own exception so the test sees it rather than
                    // the reflective wrapper.
                    throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
                }
            }
        }
        throw new IllegalArgumentException("no method " + method);
    }

    /**
     * The mixin woven into a subclass of its target as the game weaves it into the target itself: the mixin's own fields
     * and methods join the class, its shadows and constructor go, and the class takes the target's first constructor.
     */
    public static Class<?> weave(Class<?> mixin, Class<?> target) {
        try {
            ClassNode node = new ClassNode();
            new ClassReader(mixin.getName()).accept(node, 0);
            String woven = Type.getInternalName(mixin) + "$Woven";
            // Constructors and abstract methods are dropped; the woven class takes the target's
            // constructor instead.
            node.methods.removeIf(m -> m.name.equals("<init>") || (m.access & Opcodes.ACC_ABSTRACT) != 0);
            // Shadow fields are dropped whichever retention their annotation has (the next line
            // checks the other).
            node.fields.removeIf(f -> f.invisibleAnnotations != null && f.invisibleAnnotations.stream().anyMatch(a -> a.desc.endsWith("/Shadow;")));
            node.fields.removeIf(f -> f.visibleAnnotations != null && f.visibleAnnotations.stream().anyMatch(a -> a.desc.endsWith("/Shadow;")));
            // Not abstract, so the woven class can be instantiated.
            node.access &= ~Opcodes.ACC_ABSTRACT;
            node.superName = Type.getInternalName(target);
            node.innerClasses.clear();
            String init = Type.getConstructorDescriptor(target.getDeclaredConstructors()[0]);
            MethodNode constructor = new MethodNode(Opcodes.ACC_PUBLIC, "<init>", init, null, null);
            constructor.visitVarInsn(Opcodes.ALOAD, 0);
            // Slot 0 is this. Long and double take two slots, so (int, long, Object) loads slots
            // 1, 2 and 4.
            int slot = 1;
            for (Type arg : Type.getArgumentTypes(init)) {
                // getOpcode turns ILOAD into the load for that type: ALOAD, LLOAD, DLOAD and so
                // on.
                constructor.visitVarInsn(arg.getOpcode(Opcodes.ILOAD), slot);
                slot += arg.getSize();
            }
            constructor.visitMethodInsn(Opcodes.INVOKESPECIAL, node.superName, "<init>", init, false);
            constructor.visitInsn(Opcodes.RETURN);
            node.methods.add(constructor);
            // COMPUTE_MAXS recomputes max stack and locals only; stack map frames are not
            // computed.
            ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
            // Renames the class and its references to itself to the $Woven name, so it can be
            // defined beside the mixin class.
            node.accept(new ClassRemapper(writer, new SimpleRemapper(node.name, woven)));
            byte[] bytes = writer.toByteArray();
            // A fresh child loader for each call, so the target resolves through the test loader
            // and the same mixin can be woven again.
            return new ClassLoader(TestGame.class.getClassLoader()) {
                Class<?> define() {
                    return defineClass(woven.replace('/', '.'), bytes, 0, bytes.length);
                }
            }.define();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs an async task that has not yet handed its work to the server. */
    private static boolean busy(StackTraceElement[] frames) {
        boolean async = false;
        for (StackTraceElement frame : frames) {
            // A frame in method_40000 means the task has handed its work to the server, so the
            // thread is no longer waited on.
            if (frame.getMethodName().equals("method_40000")) return false;
            async |= frame.getClassName().startsWith("java.util.concurrent.CompletableFuture$Async");
        }
        return async;
    }

    /** Runs action lines as a person types them and returns what the game printed for them. */
    public static synchronized String act(String... lines) {
        game();
        // Cleared first, so only the lines printed for this call come back.
        OUTPUT.reset();
        for (String line : lines) {
            // settle() runs before every line, not just the first, since each line may start
            // another async release.
            settle();
            game.act(line);
        }
        return OUTPUT.toString(StandardCharsets.UTF_8);
    }
}
