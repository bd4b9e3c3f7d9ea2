// Stand-in for REI's DisplayRegistry, not the library's code: keeps the fillers turning recipe objects into displays, and the displays by category.
package me.shedaniel.rei.api.client.registry.display;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;

public class DisplayRegistry {
    private final Map<Class<?>, Function<?, ? extends Display>> fillers = new LinkedHashMap<>();
    private final Map<CategoryIdentifier<?>, List<Display>> displays = new LinkedHashMap<>();

    public <T, D extends Display> void registerFiller(Class<T> typeClass, Function<T, D> filler) {
        fillers.put(typeClass, filler);
    }

    /** The displays the fillers for the value's class make of it. */
    @SuppressWarnings("unchecked")
    public <T> Collection<Display> tryFillDisplay(T value) {
        List<Display> made = new ArrayList<>();
        fillers.forEach((type, filler) -> {
            if (type.isInstance(value)) made.add(((Function<T, ? extends Display>) filler).apply(value));
        });
        return made;
    }

    public void add(Display display) {
        displays.computeIfAbsent(display.getCategoryIdentifier(), id -> new ArrayList<>()).add(display);
    }

    public Map<CategoryIdentifier<?>, List<Display>> getAll() {
        return displays;
    }
}
