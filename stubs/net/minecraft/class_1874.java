// Stand-in for Minecraft's AbstractCookingRecipe (class_1874), not the game's code: one input item cooked into an output with experience.
package net.minecraft;

/**
 * Matches one exact item in slot 0. Unlike the game's, it keeps no group, category or cooking
 * time.
 */
public abstract class class_1874 implements class_1860<class_1263> {
    private final class_3956<?> type;
    private final class_2960 id;
    private final class_1792 input;
    private final class_1799 output;
    private final float experience;

    public class_1874(class_3956<?> type, class_2960 id, class_1792 input, class_1799 output, float experience) {
        this.type = type;
        this.id = id;
        this.input = input;
        this.output = output;
        this.experience = experience;
    }

    public boolean method_8115(class_1263 inventory, class_1937 world) {
        return inventory.method_5438(0).method_7909() == input;
    }

    public class_1799 method_8110(class_5455 registryManager) {
        return output;
    }

    public class_2960 method_8114() {
        return id;
    }

    public class_3956<?> method_17716() {
        return type;
    }

    public float method_8171() {
        return experience;
    }
}
