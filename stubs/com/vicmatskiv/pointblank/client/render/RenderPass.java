// Stand-in for Point Blank's RenderPass, not the library's code: the part of a gun being drawn.
package com.vicmatskiv.pointblank.client.render;

public enum RenderPass {
    MAIN_ITEM, HANDS, MUZZLE_FLASH, RETICLE, PIP, PIP_MASK, PIP_OVERLAY;

    private static RenderPass current = MAIN_ITEM;

    public static RenderPass current() {
        return current;
    }
}
