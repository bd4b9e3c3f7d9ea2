// Stand-in for Minecraft's SpriteProvider (class_4002), not the game's code: a type only.
package net.minecraft;

public interface class_4002 {
}
