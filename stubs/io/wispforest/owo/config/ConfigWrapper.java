// Stand-in for owo-lib's ConfigWrapper, not the library's code: options over a model's public fields, read from config/<name>.json5.
package io.wispforest.owo.config;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonObject;
import io.wispforest.owo.config.annotation.Config;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.fabricmc.loader.api.FabricLoader;
import org.slf4j.LoggerFactory;

public abstract class ConfigWrapper<C> {
    protected final String name;
    protected final C instance;
    protected final Jankson jankson;
    private final Class<C> modelClass;
    private final Map<Option.Key, Option<?>> options = new LinkedHashMap<>();

    protected ConfigWrapper(Class<C> clazz) {
        this(clazz, builder -> {});
    }

    protected ConfigWrapper(Class<C> clazz, Consumer<Jankson.Builder> janksonBuilder) {
        Config config = clazz.getAnnotation(Config.class);
        this.name = config != null ? config.name() : clazz.getSimpleName();
        this.modelClass = clazz;
        Jankson.Builder builder = Jankson.builder();
        janksonBuilder.accept(builder);
        this.jankson = builder.build();
        try {
            this.instance = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create config model " + clazz.getName(), e);
        }
        // Only top-level public instance fields become options, each keyed by its bare name, while
        // owo-lib also walks nested sections into multi-part keys.
        for (Field field : clazz.getFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            options.put(new Option.Key(field.getName()), new Option<>(field, instance));
        }
    }

    /** Takes each option found in the file; options the file lacks keep their current value. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void load() {
        Path file = FabricLoader.getInstance().getConfigDir().resolve(name + ".json5");
        // A missing file just returns here, while owo-lib's wrapper writes the defaults out to a
        // new file.
        if (!Files.isRegularFile(file)) return;
        try {
            JsonObject json = jankson.load(file.toFile());
            C read = jankson.fromJson(json, modelClass);
            for (Option option : options.values()) {
                String key = ((Option<?>) option).key().name();
                if (json.containsKey(key)) option.set(modelClass.getField(key).get(read));
            }
        } catch (Exception e) {
            LoggerFactory.getLogger("owo").warn("Could not load config {}, keeping defaults", file, e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Option<T> optionForKey(Option.Key key) {
        return (Option<T>) options.get(key);
    }
}
