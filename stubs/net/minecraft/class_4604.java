// Stand-in for Minecraft's Frustum (class_4604), not the game's code: a type only.
package net.minecraft;

public class class_4604 {
}
