// Stand-in for Point Blank's RenderApprover, not the library's code: a renderer that may veto drawing.
package com.vicmatskiv.pointblank.client.render;

public interface RenderApprover {
}
