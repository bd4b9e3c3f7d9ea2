// Stand-in for Minecraft's LifecycledResourceManagerImpl (class_6861), not the game's code: finds files under the classpath's data/ or assets/ folders.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Stream;

public class class_6861 implements class_6860 {
    private final class_3264 type;

    public class_6861(class_3264 type) {
        this.type = type;
    }

    /** Every file under {@code <type>/<namespace>/<startingPath>/} on the classpath, first root winning. */
    public Map<class_2960, class_3298> method_14488(String startingPath, Predicate<class_2960> allowedPathPredicate) {
        Map<class_2960, class_3298> found = new TreeMap<>();
        try {
            // Lists the classpath folder for the type instead of the enabled resource packs, so
            // packs the player adds are not seen.
            Enumeration<URL> roots = Thread.currentThread().getContextClassLoader().getResources(type.method_14413());
            while (roots.hasMoreElements()) {
                URI uri = roots.nextElement().toURI();
                if ("jar".equals(uri.getScheme())) {
                    try {
                        FileSystems.newFileSystem(uri, Map.of());
                    } catch (FileSystemAlreadyExistsException ignored) {
                    }
                }
                try (DirectoryStream<Path> namespaces = Files.newDirectoryStream(Paths.get(uri))) {
                    for (Path ns : namespaces) {
                        Path dir = ns.resolve(startingPath);
                        if (!Files.isDirectory(dir)) continue;
                        try (Stream<Path> files = Files.walk(dir)) {
                            files.filter(Files::isRegularFile).forEach(f -> {
                                class_2960 id = new class_2960(ns.getFileName().toString().replace("/", ""),
                                        startingPath + "/" + dir.relativize(f).toString().replace('\\', '/'));
                                if (allowedPathPredicate.test(id)) found.putIfAbsent(id, new class_3298(class_7367.create(f)));
                            });
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    /**
     * Closes nothing, whereas the game's manager closes each of its packs.
     */
    public void close() {
    }
}
