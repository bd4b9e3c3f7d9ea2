// Stand-in for REI's DisplayCategory, not the library's code: a tab of the recipe viewer.
package me.shedaniel.rei.api.client.registry.display;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import net.minecraft.class_2561;

public interface DisplayCategory<T extends Display> {
    CategoryIdentifier<? extends T> getCategoryIdentifier();

    class_2561 getTitle();
}
