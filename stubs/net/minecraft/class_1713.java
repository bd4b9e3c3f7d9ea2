// Stand-in for Minecraft's SlotActionType (class_1713), not the game's code: the kind of click on a slot (the stand-in knows the shift-click).
package net.minecraft;

public enum class_1713 {
    field_7794
}
