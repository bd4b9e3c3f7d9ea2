/*
 * Plugin for the REI recipe viewer that adds a suit bench category, marks the suit bench block
 * item as that category's workstation, and turns each SuitRecipe REI finds into a
 * SuitRecipeDisplay.
 */
package bond.thematic.mod;

import bond.thematic.api.registries.recipe.SuitRecipe;
import bond.thematic.api.registries.recipe.rei.SuitBenchCategory;
import bond.thematic.api.registries.recipe.rei.SuitRecipeDisplay;
import bond.thematic.mod.block.item.ThematicBlockItems;

import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.entry.EntryStack;
import me.shedaniel.rei.api.common.util.EntryStacks;

public class ReiPlugin implements REIClientPlugin {

    /**
     * Built from the literal thematic namespace rather than Constants.MOD_ID; it has the same
     * namespace and path as Constants.SUIT_BENCH_RECIPES.
     */
    public static final CategoryIdentifier<SuitRecipeDisplay> SUIT_BENCH_CATEGORY = CategoryIdentifier.of("thematic", "suit_bench");

    @Override
    public void registerCategories(CategoryRegistry registry) {
        registry.add(new SuitBenchCategory());
        // Workstations attach by identifier, not by the category object added above, so the two
        // line up only when SuitBenchCategory uses this same identifier.
        registry.addWorkstations(SUIT_BENCH_CATEGORY, new EntryStack[]{EntryStacks.of(ThematicBlockItems.SUIT_BENCH.method_8389())});
    }

    @Override
    public void registerDisplays(DisplayRegistry registry) {
        // registerFiller takes the recipe class and a constructor reference, so SuitRecipeDisplay
        // needs a constructor accepting a SuitRecipe; each matching recipe gets one display.
        registry.registerFiller(SuitRecipe.class, SuitRecipeDisplay::new);
    }
}
