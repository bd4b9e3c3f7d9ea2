// Stand-in for Minecraft's RecipeSerializer (class_1865), not the game's code: reads one kind of recipe from its data-pack JSON; registered by id.
package net.minecraft;

import com.google.gson.JsonObject;

public interface class_1865<T extends class_1860<?>> {
    /** {"ingredient": {"item": id}, "result": id, "experience": xp}: one item cooked into another. */
    class_1865<class_3861> field_9042 = method_17724("smelting", (id, json) -> new class_3861(id,
            class_7923.field_41178.method_10223(new class_2960(json.getAsJsonObject("ingredient").get("item").getAsString())),
            new class_1799(class_7923.field_41178.method_10223(new class_2960(json.get("result").getAsString()))),
            json.has("experience") ? json.get("experience").getAsFloat() : 0.0F));

    T method_8121(class_2960 id, JsonObject json);

    static <S extends class_1865<T>, T extends class_1860<?>> S method_17724(String id, S serializer) {
        return class_2378.method_10230(class_7923.field_41189, new class_2960(id), serializer);
    }
}
