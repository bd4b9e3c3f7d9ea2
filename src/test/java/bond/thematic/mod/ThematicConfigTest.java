/*
 * Checks that settings in `config/thematic-config.json5` override the defaults. The loader's game
 * directory is pointed at a JUnit temp directory, and the value saved when the test instance is
 * built is put back after the test.
 */
package bond.thematic.mod;

import net.fabricmc.loader.api.FabricLoader;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job A7: the settings a person writes in config/thematic-config.json5 reach the mod. */
class ThematicConfigTest {
    private final Path gameDir = FabricLoader.getInstance().gameDir;

    @AfterEach
    void restoreGameDir() {
        FabricLoader.getInstance().gameDir = gameDir;
    }

    @Test
    void fileValuesOverrideDefaultsAndTheRestKeepTheirs(@TempDir Path dir) throws Exception {
        FabricLoader.getInstance().gameDir = dir;
        // Before the file exists, `createAndLoad` gives the default distance of 3.0.
        assertEquals(3.0f, ThematicConfig.createAndLoad().nameTagDistance(), "no file: the defaults");
        Files.createDirectories(dir.resolve("config"));
        // The file uses JSON5 features, a comment and unquoted keys, and sets only two of the
        // settings.
        Files.writeString(dir.resolve("config/thematic-config.json5"),
                "{\n  // edited by hand\n  nameTagDistance: 12.5,\n  startItems: [\"thematic:wallet#2\"]\n}\n");

        ThematicConfig config = ThematicConfig.createAndLoad();

        assertEquals(12.5f, config.nameTagDistance());
        assertArrayEquals(new String[]{"thematic:wallet#2"}, config.startItems());
        // `customJoinButton` is absent from the file, so it keeps its default, `true`.
        assertTrue(config.customJoinButton());
    }
}
