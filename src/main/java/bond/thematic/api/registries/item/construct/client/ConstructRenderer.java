package bond.thematic.api.registries.item.construct.client;

import bond.thematic.api.registries.item.construct.ConstructItem;

import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * Draws a hard-light construct with the model keyed by its construct id.
 */
public class ConstructRenderer extends GeoItemRenderer<ConstructItem> {
    public ConstructRenderer(ConstructModel model) {
        // The model is passed in whole, so it alone decides which files are loaded.
        super(model);
    }
}
