// Stand-in for Minecraft's Packet (class_2596), not the game's code: a message for a listener; nothing is sent over a network.
package net.minecraft;

public interface class_2596<T extends class_2547> {
}
