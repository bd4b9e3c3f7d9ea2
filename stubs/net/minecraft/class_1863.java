// Stand-in for Minecraft's RecipeManager (class_1863), not the game's code: the loaded recipes, searched by type; reads a recipe's JSON through its serializer.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class class_1863 {
    private final List<class_1860<?>> recipes = new ArrayList<>();

    public void method_20702(Iterable<class_1860<?>> recipes) {
        this.recipes.clear();
        recipes.forEach(this.recipes::add);
    }

    /** A data-pack recipe, read by the serializer registered under its "type". */
    public static class_1860<?> method_17720(class_2960 id, JsonObject json) {
        // Without a "type" this throws NullPointerException in this stub; the game throws
        // JsonSyntaxException.
        String type = json.get("type").getAsString();
        class_1865<?> serializer = class_7923.field_41189.method_10223(new class_2960(type));
        if (serializer == null) throw new JsonSyntaxException("Invalid or unsupported recipe type '" + type + "'");
        return serializer.method_8121(id, json);
    }

    @SuppressWarnings("unchecked")
    public <C extends class_1263, T extends class_1860<C>> Optional<T> method_8132(class_3956<T> type, C inventory, class_1937 world) {
        for (class_1860<?> r : recipes) {
            if (r.method_17716() == type && ((T) r).method_8115(inventory, world)) return Optional.of((T) r);
        }
        return Optional.empty();
    }

    public Optional<? extends class_1860<?>> method_8130(class_2960 id) {
        return recipes.stream().filter(r -> r.method_8114().equals(id)).findFirst();
    }
}
