// Stand-in for Minecraft's EntityPose (class_4050), not the game's code: standing and crouching.
package net.minecraft;

public enum class_4050 {
    field_18076, field_18081
}
