// Stand-in for Minecraft's PacketListener (class_2547), not the game's code.
package net.minecraft;

/**
 * Declares nothing here, unlike the game's listener interface.
 */
public interface class_2547 {
}
