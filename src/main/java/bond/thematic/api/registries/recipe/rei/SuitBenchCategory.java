/*
 * Holds no state of its own. The recipe viewer asks it for two things: the category id, which
 * groups suit-bench displays under this tab, and the translated title the tab shows.
 */
package bond.thematic.api.registries.recipe.rei;

import bond.thematic.mod.ReiPlugin;

import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;

import net.minecraft.class_2561;

/**
 * The viewer's suit bench tab, under the id ReiPlugin gives its workstation.
 */
public class SuitBenchCategory implements DisplayCategory<SuitRecipeDisplay> {
    @Override
    public CategoryIdentifier<? extends SuitRecipeDisplay> getCategoryIdentifier() {
        // This is the same constant SuitRecipeDisplay.getCategoryIdentifier returns, which is how
        // its displays end up filed under this category.
        return ReiPlugin.SUIT_BENCH_CATEGORY;
    }

    @Override
    public class_2561 getTitle() {
        return class_2561.method_43471("category.thematic.suit_bench");
    }
}
