// Stand-in for Minecraft's Rarity (class_1814), not the game's code: item rarities with the colour of their names.
package net.minecraft;

public enum class_1814 {
    field_8906(class_124.field_1068),
    field_8907(class_124.field_1054),
    field_8903(class_124.field_1075),
    field_8904(class_124.field_1076);

    public final class_124 field_8908;

    class_1814(class_124 formatting) {
        this.field_8908 = formatting;
    }
}
