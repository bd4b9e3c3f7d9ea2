// Stand-in for Point Blank's RenderTypeProvider, not the library's code: wraps a buffer source for a gun's layers.
package com.vicmatskiv.pointblank.client.render;

import net.minecraft.class_4597;

public interface RenderTypeProvider {
    default class_4597 wrapBufferSource(class_4597 source) {
        return source;
    }
}
