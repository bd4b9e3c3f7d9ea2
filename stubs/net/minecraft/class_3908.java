// Stand-in for Minecraft's NamedScreenHandlerFactory (class_3908), not the game's code: a screen factory with a title (the stand-in keeps none).
package net.minecraft;

public interface class_3908 extends class_1270 {
}
