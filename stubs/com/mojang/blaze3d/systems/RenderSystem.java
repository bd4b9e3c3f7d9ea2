// Stand-in for Minecraft's RenderSystem (com.mojang.blaze3d), not the game's code: render state calls that do nothing.
package com.mojang.blaze3d.systems;

import net.minecraft.class_2960;

/**
 * Unlike the game's, these set nothing.
 */
public final class RenderSystem {
    private RenderSystem() {
    }

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void defaultBlendFunc() {
    }

    public static void enableDepthTest() {
    }

    public static void disableDepthTest() {
    }

    public static void depthMask(boolean mask) {
    }

    public static void enableCull() {
    }

    public static void setShaderTexture(int texture, class_2960 id) {
    }
}
