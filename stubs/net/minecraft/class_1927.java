// Stand-in for Minecraft's Explosion (class_1927), not the game's code: only the type; nothing is destroyed.
package net.minecraft;

public class class_1927 {
}
