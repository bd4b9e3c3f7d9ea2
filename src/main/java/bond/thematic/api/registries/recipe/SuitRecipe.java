package bond.thematic.api.registries.recipe;

import bond.thematic.mod.Thematic;

import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_1860;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3956;
import net.minecraft.class_5455;

/**
 * A suit-bench recipe: the stacks it takes and the suit it makes. A suit names its recipe by id
 * (ArmorCodec's suit-recipe, ThematicArmor.getRecipe).
 */
public class SuitRecipe implements class_1860<class_1263> {
    private final class_2960 id;
    private final List<class_1799> ingredients;
    private final class_1799 output;

    public SuitRecipe(class_2960 id, List<class_1799> ingredients, class_1799 output) {
        this.id = id;
        this.ingredients = ingredients;
        this.output = output;
    }

    /**
     * Matches when the inventory holds, summed over its slots, at least each ingredient's count of its item.
     */
    @Override
    public boolean method_8115(class_1263 inventory, class_1937 world) {
        // Counts sum across slots, so two stacks of 8 meet an ingredient of 16. Extra items never
        // block a match, and an empty ingredient list matches anything.
        for (class_1799 ingredient : ingredients) {
            int count = 0;
            for (int slot = 0; slot < inventory.method_5439(); slot++) {
                class_1799 stack = inventory.method_5438(slot);
                // Matched by item alone; stack NBT is not compared.
                if (stack.method_7909() == ingredient.method_7909()) count += stack.method_7947();
            }
            // Fails on the first ingredient that falls short.
            if (count < ingredient.method_7947()) return false;
        }
        return true;
    }

    @Override
    public class_1799 method_8110(class_5455 registryManager) {
        // A copy, so changing the crafted stack leaves the recipe's output intact.
        return output.method_7972();
    }

    @Override
    public class_2960 method_8114() {
        return id;
    }

    @Override
    public class_3956<?> method_17716() {
        return Thematic.SUIT_BENCH;
    }

    public List<class_1799> getIngredients() {
        // The stored list itself, not a copy; changes to it change the recipe.
        return ingredients;
    }
}
