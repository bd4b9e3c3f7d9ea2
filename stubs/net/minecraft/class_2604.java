// Stand-in for Minecraft's EntitySpawnS2CPacket (class_2604), not the game's code.
package net.minecraft;

public class class_2604 {
}
