package bond.thematic.api.registries.recipe;

import com.google.gson.JsonObject;

import net.minecraft.class_1799;
import net.minecraft.class_1865;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Recipe registrations. The suit-bench recipe type is Thematic.SUIT_BENCH, created with Thematic;
 * its recipes are data-pack content, read through the serializer below.
 */
public class ThematicRecipes {
    /**
     * data/&lt;ns&gt;/recipes/&lt;suit&gt;.json: {"type": "thematic:suit_bench", "ingredients": [{"item": id, "count": n}, ...],
     * "result": {"item": id}}, a count left out being 1.
     */
    public static final class_1865<SuitRecipe> SUIT_BENCH_SERIALIZER = class_2378.method_10230(class_7923.field_41189, class_2960.method_43902("thematic", "suit_bench"),
            (id, json) -> new SuitRecipe(id, json.getAsJsonArray("ingredients").asList().stream().map(e -> stack(e.getAsJsonObject())).toList(), stack(json.getAsJsonObject("result"))));

    /**
     * Builds one stack from {"item", "count"}, looking the id up in the item registry. A missing
     * "count" gives 1. Ingredients keep the order they have in the file.
     */
    private static class_1799 stack(JsonObject json) {
        return new class_1799(class_7923.field_41178.method_10223(new class_2960(json.get("item").getAsString())), json.has("count") ? json.get("count").getAsInt() : 1);
    }

    /**
     * Touching the class registers the serializer above.
     */
    public static void init() {
    }
}
