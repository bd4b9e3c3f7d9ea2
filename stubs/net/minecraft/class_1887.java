// Stand-in for Minecraft's Enchantment (class_1887), not the game's code: only the type; instances are registered by id.
package net.minecraft;

public class class_1887 {
}
