// Stand-in for Minecraft's MovementType (class_1313), not the game's code.
package net.minecraft;

public enum class_1313 {
    /**
     * Three of the game's types are absent.
     */
    field_6308, field_6305
}
