package bond.thematic;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import bond.thematic.api.registries.data.EntityComponents;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.client.main.Main;

/**
 * The stand-in game, started once per test run as the launcher starts it: the entry points and the registries
 * they fill can run only once in a process, so every test shares this game and its one player.
 */
public final class TestGame {
    private static final ByteArrayOutputStream OUTPUT = new ByteArrayOutputStream();
    private static Main game;

    private TestGame() {
    }

    public static synchronized Main game() {
        if (game == null) game = new Main(new PrintStream(OUTPUT, true, StandardCharsets.UTF_8));
        return game;
    }

    /**
     * Puts the world back to a player alone, unhurt, with no effects, items or ability state, so that a test
     * does not see what an earlier one left.
     */
    public static synchronized void reset() {
        Main g = game();
        for (class_1297 e : g.world.method_8333(g.player, g.player.method_5829().method_1014(1000), e -> true)) e.method_31472();
        g.player.method_6012();
        g.player.method_6033(g.player.method_6063());
        for (int i = 0; i < g.player.method_31548().method_5439(); i++) g.player.method_31548().method_5447(i, class_1799.field_8037);
        EntityComponents.ABILITY_DATA.get(g.player).readFromNbt(new class_2487());
        g.tick(1);
    }

    /**
     * The server lets go of a held key on a thread of its own (CompletableFuture.runAsync); a person's next action
     * comes well after that thread is done, so the test waits for it too.
     */
    private static void settle() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread == Thread.currentThread()) continue;
            for (StackTraceElement frame : thread.getStackTrace()) {
                if (frame.getClassName().startsWith("java.util.concurrent.CompletableFuture$Async")) {
                    try {
                        thread.join(1000);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    break;
                }
            }
        }
    }

    /** Runs action lines as a person types them and returns what the game printed for them. */
    public static synchronized String act(String... lines) {
        game();
        OUTPUT.reset();
        for (String line : lines) {
            settle();
            game.act(line);
        }
        return OUTPUT.toString(StandardCharsets.UTF_8);
    }
}
