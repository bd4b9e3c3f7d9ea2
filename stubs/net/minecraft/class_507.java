// Stand-in for Minecraft's RecipeBookWidget (class_507), not the game's code: whether the recipe book is open.
package net.minecraft;

public class class_507 {
    private boolean field_33679;

    public boolean method_2605() {
        return this.field_33679;
    }

    public void method_2591() {
        this.field_33679 = !this.field_33679;
    }
}
