// Stand-in for Minecraft's BlockEntityRenderDispatcher (class_824), not the game's code: a type only.
package net.minecraft;

public class class_824 {
}
