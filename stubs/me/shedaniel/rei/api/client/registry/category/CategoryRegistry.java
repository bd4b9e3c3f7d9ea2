// Stand-in for REI's CategoryRegistry, not the library's code: keeps categories and their workstations by category id.
package me.shedaniel.rei.api.client.registry.category;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.entry.EntryStack;

public class CategoryRegistry {
    private final Map<CategoryIdentifier<?>, DisplayCategory<?>> categories = new LinkedHashMap<>();
    private final Map<CategoryIdentifier<?>, List<EntryStack<?>>> workstations = new LinkedHashMap<>();

    public void add(DisplayCategory<?> category) {
        categories.put(category.getCategoryIdentifier(), category);
    }

    public void addWorkstations(CategoryIdentifier<?> category, EntryStack<?>... stations) {
        // Stations go into lists that nothing in this stub reads back, while REI shows them as the
        // category's workstations.
        Collections.addAll(workstations.computeIfAbsent(category, id -> new ArrayList<>()), stations);
    }
}
