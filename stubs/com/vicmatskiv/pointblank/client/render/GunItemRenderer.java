// Stand-in for Point Blank's GunItemRenderer, not the library's code: the GeckoLib renderer of guns (draws nothing here).
package com.vicmatskiv.pointblank.client.render;

import com.vicmatskiv.pointblank.item.GunItem;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class GunItemRenderer extends GeoItemRenderer<GunItem> implements RenderPassGeoRenderer<GunItem>, RenderApprover {
    public GunItemRenderer(GeoModel<GunItem> model) {
        super(model);
    }

    @Override
    public RenderPass getRenderPass() {
        return RenderPass.current();
    }
}
