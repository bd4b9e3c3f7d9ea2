package bond.thematic.api.patchouli;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.recipe.SuitRecipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;

/**
 * Book page "thematic:recipe": what the suit bench takes to make the suit, from the recipe the suit
 * names (none while the world has not loaded it).
 */
public class SuitRecipePage extends SuitStatsPage {
    @Override
    protected List<class_2561> lines(ThematicArmor armor) {
        List<class_2561> lines = new ArrayList<>();
        class_310 client = class_310.method_1551();
        // No recipe id, or no world loaded yet (field_1687 null), leaves the page empty.
        if (armor.getRecipe() == null || client.field_1687 == null) return lines;
        client.field_1687.method_8433().method_8130(armor.getRecipe()).ifPresent(recipe -> {
            // A recipe under that id that is not a SuitRecipe also gives no lines.
            if (!(recipe instanceof SuitRecipe suitRecipe)) return;
            for (class_1799 stack : suitRecipe.getIngredients()) {
                // Each line reads count then item name, so a stack of 4 diamonds gives "4 x
                // Diamond".
                lines.add(class_2561.method_43470(stack.method_7947() + " x ").method_10852(stack.method_7964()));
            }
        });
        return lines;
    }
}
