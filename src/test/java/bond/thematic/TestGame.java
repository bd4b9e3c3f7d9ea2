package bond.thematic;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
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

    /** Runs action lines as a person types them and returns what the game printed for them. */
    public static synchronized String act(String... lines) {
        game();
        OUTPUT.reset();
        for (String line : lines) game.act(line);
        return OUTPUT.toString(StandardCharsets.UTF_8);
    }
}
