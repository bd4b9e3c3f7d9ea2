// Stand-in for Minecraft's NarrationMessageBuilder (class_6382), not the game's code: a type only.
package net.minecraft;

public interface class_6382 {
}
