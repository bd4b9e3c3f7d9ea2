// Stand-in for Minecraft's DynamicRegistryManager (class_5455), not the game's code: only the type, passed to recipes.
package net.minecraft;

public interface class_5455 {
}
