// Stand-in for Fabric Loader's FabricLoader, not the library's code: the loaded mod ids, side and game folder.
package net.fabricmc.loader.api;

import java.util.Collection;

import net.fabricmc.api.EnvType;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    /** Ids of the mods the running game has loaded; the stand-in game fills it. */
    public final Set<String> loadedMods = new HashSet<>();
    public EnvType environmentType = EnvType.CLIENT;
    public Path gameDir = Path.of("run").toAbsolutePath();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Collection<ModContainer> getAllMods() {
        return loadedMods.stream().map(id -> new ModContainer(new net.fabricmc.loader.api.metadata.ModMetadata(id))).toList();
    }

    public boolean isModLoaded(String id) {
        return loadedMods.contains(id);
    }

    public Path getGameDir() {
        return gameDir;
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }

    /**
     * Always false here; Fabric Loader returns true in development.
     */
    public boolean isDevelopmentEnvironment() {
        return false;
    }

    public EnvType getEnvironmentType() {
        return environmentType;
    }
}
