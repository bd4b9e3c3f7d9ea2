// Stand-in for Minecraft's StatusEffectCategory (class_4081), not the game's code: beneficial, harmful, neutral.
package net.minecraft;

public enum class_4081 {
    field_18271, field_18272, field_18273
}
