// Stand-in for Minecraft's RecipeType (class_3956), not the game's code: a kind of recipe, named by its id.
package net.minecraft;

public interface class_3956<T extends class_1860<?>> {
    class_3956<class_3861> field_17546 = method_17726("smelting");

    static <T extends class_1860<?>> class_3956<T> method_17726(String id) {
        // Not put in any registry here, unlike the game's method.
        return new class_3956<T>() {
            @Override
            public String toString() {
                return id;
            }
        };
    }
}
