// Stand-in for Minecraft's ArmorMaterial (class_1741), not the game's code: only the type.
package net.minecraft;

public interface class_1741 {
}
