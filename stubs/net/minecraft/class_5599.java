// Stand-in for Minecraft's EntityModelLoader (class_5599), not the game's code: a type only.
package net.minecraft;

public class class_5599 {
}
