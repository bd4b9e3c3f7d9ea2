// Stand-in for Minecraft's SpriteAtlasTexture (class_1059), not the game's code: the block atlas id.
package net.minecraft;

public class class_1059 {
    public static final class_2960 field_5275 = new class_2960("textures/atlas/blocks.png");
}
