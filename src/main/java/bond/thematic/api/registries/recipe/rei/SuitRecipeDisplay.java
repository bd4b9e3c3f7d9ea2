/*
 * Turns one SuitRecipe into the recipe viewer's display form. The inputs come from the recipe's
 * ingredient stacks and the single output from its result, and the display is filed under the suit
 * bench category id.
 */
package bond.thematic.api.registries.recipe.rei;

import bond.thematic.api.registries.recipe.SuitRecipe;
import bond.thematic.mod.ReiPlugin;

import java.util.List;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.basic.BasicDisplay;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryStacks;

/**
 * A suit-bench recipe in the viewer: each ingredient stack one slot, the suit as the output.
 */
public class SuitRecipeDisplay extends BasicDisplay {
    public SuitRecipeDisplay(SuitRecipe recipe) {
        // Each stack becomes its own one-entry ingredient, so no input slot cycles through
        // alternatives. The result is read with method_8110(null), without a registry manager.
        super(recipe.getIngredients().stream().map(stack -> EntryIngredient.of(EntryStacks.of(stack))).toList(),
                List.of(EntryIngredient.of(EntryStacks.of(recipe.method_8110(null)))));
    }

    @Override
    public CategoryIdentifier<?> getCategoryIdentifier() {
        return ReiPlugin.SUIT_BENCH_CATEGORY;
    }
}
