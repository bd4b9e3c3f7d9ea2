// Stand-in for Minecraft's InventoryScreen (class_490), not the game's code: the player's inventory with its recipe book.
package net.minecraft;

public class class_490 extends class_485<class_1723> implements class_518 {
    private final class_507 field_2929 = new class_507();
    private boolean field_2931;

    public class_490(class_1657 player) {
        super(player.field_7498, player.method_31548(), class_2561.method_43471("container.crafting"));
    }

    @Override
    protected void method_25426() {
        this.field_2931 = this.field_22789 < 379;
        super.method_25426();
        if (this.field_2929.method_2605() && !this.field_2931) {
            this.field_2776 = 177 + (this.field_22789 - this.field_2792 - 200) / 2;
        }
    }

    @Override
    public class_507 method_2659() {
        return this.field_2929;
    }
}
