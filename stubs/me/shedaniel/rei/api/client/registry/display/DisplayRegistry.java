// Stand-in for REI's DisplayRegistry, not the library's code: keeps the fillers turning recipe objects into displays.
package me.shedaniel.rei.api.client.registry.display;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import me.shedaniel.rei.api.common.display.Display;

public class DisplayRegistry {
    private final Map<Class<?>, Function<?, ? extends Display>> fillers = new LinkedHashMap<>();

    public <T, D extends Display> void registerFiller(Class<T> typeClass, Function<T, D> filler) {
        fillers.put(typeClass, filler);
    }
}
