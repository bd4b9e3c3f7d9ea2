// Stand-in for Point Blank's RenderPassGeoRenderer, not the library's code: a renderer drawn in passes.
package com.vicmatskiv.pointblank.client.render;

public interface RenderPassGeoRenderer<T> {
    RenderPass getRenderPass();
}
