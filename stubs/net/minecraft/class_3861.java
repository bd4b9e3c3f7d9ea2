// Stand-in for Minecraft's SmeltingRecipe (class_3861), not the game's code: a furnace recipe.
package net.minecraft;

public class class_3861 extends class_1874 {
    public class_3861(class_2960 id, class_1792 input, class_1799 output, float experience) {
        super(class_3956.field_17546, id, input, output, experience);
    }
}
