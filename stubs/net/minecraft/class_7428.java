// Stand-in for Minecraft's PlayerPublicKey (class_7428), not the game's code.
package net.minecraft;

public class class_7428 {
}
