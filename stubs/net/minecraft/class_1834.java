// Stand-in for Minecraft's ToolMaterials (class_1834), not the game's code: the vanilla tool materials and their durability.
package net.minecraft;

public enum class_1834 {
    field_8922(59), field_8927(131), field_8923(250), field_8930(1561), field_8929(32), field_22033(2031);

    final int durability;

    class_1834(int durability) {
        this.durability = durability;
    }
}
